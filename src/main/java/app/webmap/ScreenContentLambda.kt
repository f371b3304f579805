/*
 * Keeps the screen state and modifier given at construction and renders them through
 * showWeightedRow each time it is invoked as a composable.
 */
package app.webmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ScreenContentLambda(
    private val state: VehicleMapViewModel.ScreenState,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        showWeightedRow(state, modifier)
    }
}
