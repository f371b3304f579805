/*
 * Draws the close drawable as an icon whose content description is the localized close string, so
 * accessibility services can announce it.
 */
package app.listing

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.resources.localizedString
import com.gardarel.js.R

object CloseIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = R.string.close.localizedString()
        )
    }
}
