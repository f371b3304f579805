package app.cards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Spacer item composables for a lazy list.
 */
object SpacerComposables {
    
    /**
     * Content for Spacer in LazyColumn.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        with(SpacerContent) { Content() }
    }
    
    /**
     * Content implementation for Spacer in LazyColumn.
     */
    object SpacerContent {
        /**
         * Renders a 92dp high spacer.
         */
        @Composable
        fun LazyItemScope.Content() {
            // This is a fixed 92dp blank list item. As a lazy item it scrolls with the content
            // rather than staying pinned.
            Spacer(modifier = Modifier.height(92.dp))
        }
    }
}
