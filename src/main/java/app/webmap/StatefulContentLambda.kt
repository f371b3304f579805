/*
 * Keeps the y2_2 state and modifier given at construction and renders them with showImage whenever
 * it is invoked as a composable.
 */
package app.webmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import v2.y2_2

class StatefulContentLambda(
    private val state: y2_2,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        showImage(state, modifier)
    }
}
