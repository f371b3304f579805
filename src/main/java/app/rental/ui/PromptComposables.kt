/*
 * Holds reusable composable lambdas for list and animated-visibility slots: a request-sent
 * message, a 92 dp spacer and a summary section.
 */
package app.rental.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.layout.SpacerComposable

object PromptComposables {
    /**
     * The AnimatedVisibilityScope receiver lets this fill an AnimatedVisibility content slot.
     */
    val promptVisibilityItem: @Composable AnimatedVisibilityScope.() -> Unit = {
        RequestSentMessage()
    }

    /**
     * Fixed 92 dp vertical gap placed as a lazy list item.
     */
    val promptSpacerItem: @Composable LazyItemScope.() -> Unit = {
        SpacerComposable(
            modifier = Modifier
                .height(92.dp)
        )
    }

    val promptSectionItem: @Composable LazyItemScope.() -> Unit = {
        Summary()
    }
}
