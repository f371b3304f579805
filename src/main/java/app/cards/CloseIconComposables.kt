/*
 * Supplies a composable lambda for a close icon; closeIconContent only forwards to
 * CloseIconContent.Content, which draws the ic_close drawable.
 */
package app.cards

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.theme.AppColorPalette

/**
 * Close icon composables.
 */
object CloseIconComposables {
    
    /**
     * Content for CloseIcon composable.
     */
    val closeIconContent: @Composable () -> Unit = {
        CloseIconContent.Content()
    }
    
    /**
     * Content implementation for CloseIcon composable.
     */
    object CloseIconContent {
        /**
         * Renders the close icon.
         */
        @Composable
        fun Content() {
            // Drawn at 32dp with no content description, tinted by AppColorPalette.iconTint from
            // the current MaterialTheme colors so the tint follows the theme.
            Icon(painterResource(R.drawable.ic_close), null, tint = AppColorPalette.iconTint(MaterialTheme.colors), modifier = Modifier.size(32.dp))
        }
    }
}
