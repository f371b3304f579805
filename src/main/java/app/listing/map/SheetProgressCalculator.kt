/*
 * Computes how far the bottom sheet is open as a fraction of the measured height, returned from a
 * zero-argument float provider.
 */
package app.listing.map

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterialApi::class)
internal class SheetProgressCalculator(
    private val host: BottomSheetScaffoldState,
    private val totalHeight: State<Float>,
) : () -> Float {
    override fun invoke(): Float {
        val visibleHeight = totalHeight.value
        val controller = host.bottomSheetState

        // requireOffset throws IllegalStateException while the sheet has no offset yet; that case
        // becomes null and yields 0.
        val offsetPosition = try {
            controller.requireOffset()
        } catch (e: IllegalStateException) {
            null
        }

        // With a height of 800f and an offset of 200f this gives 1 - 200/800 = 0.75; a height of
        // zero or less returns 0f instead of dividing.
        return if (offsetPosition != null && !(visibleHeight <= 0f)) {
            1 - (offsetPosition / visibleHeight)
        } else {
            0f
        }
    }
}
