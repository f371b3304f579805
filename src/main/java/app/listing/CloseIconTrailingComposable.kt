/*
 * Draws the close drawable as a decorative icon that fills all the space its parent gives it,
 * tinted from the app palette for the current theme colors.
 */
package app.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColorPalette
import com.gardarel.js.R

object CloseIconTrailingComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = AppColorPalette.iconTint(MaterialTheme.colors)
        )
    }
}
