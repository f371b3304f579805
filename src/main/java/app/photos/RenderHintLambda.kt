/*
 * Holds the hint flag so the photo hints can be rendered later as a composable call.
 */
package app.photos

import androidx.compose.runtime.Composable

class RenderHintLambda(
    private val showHint: Boolean
) {
    @Composable
    operator fun invoke() {
        PhotoHints(showHint)
    }
}
