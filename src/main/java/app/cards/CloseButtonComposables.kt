package app.cards

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R

/**
 * Close button composables.
 */
object CloseButtonComposables {
    
    /**
     * Content for close button Icon.
     */
    val closeButtonContent: @Composable () -> Unit = {
        CloseButtonContent.Content()
    }
    
    /**
     * Content implementation for close button Icon.
     */
    object CloseButtonContent {
        /**
         * Renders the close button icon.
         */
        @Composable
        fun Content() {
            Icon(painterResource(R.drawable.ic_close), null, modifier = Modifier.size(24.dp))
        }
    }
}
