/*
 * Draws the plus drawable as a 16dp decorative icon with no content description, tinted with
 * whatever e returns for the current MaterialTheme colors.
 */
package app.listing

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R

object PlusIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.e()
        )
    }
}
