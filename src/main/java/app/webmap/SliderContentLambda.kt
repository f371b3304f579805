/*
 * Holds the slider bounds, step count, change callback and screen state, and passes them to
 * showEstimateDetails in that order each time it is invoked as a composable.
 */
package app.webmap

import androidx.compose.runtime.Composable

class SliderContentLambda(
    private val minValue: Float,
    private val maxValue: Float,
    private val onValueChange: (Int) -> Unit,
    private val steps: Int,
    private val state: VehicleMapViewModel.ScreenState,
) {
    @Composable
    operator fun invoke() {
        showEstimateDetails(
            minValue, maxValue, onValueChange, steps, state
        )
    }
}
