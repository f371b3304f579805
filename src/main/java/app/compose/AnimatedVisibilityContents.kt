/*
 * Holds a reusable composable lambda that shows CheckCircle as animated visibility content.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object AnimatedVisibilityContents {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        CheckCircle()
    }
}
