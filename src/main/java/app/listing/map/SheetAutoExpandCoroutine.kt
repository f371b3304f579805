/*
 * Suspending toggle for the bottom sheet: it expands a collapsed sheet and collapses an expanded
 * one.
 */
package app.listing.map

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
class SheetAutoExpandCoroutine(
    private val host: BottomSheetScaffoldState,
) {
    suspend fun run() {
        val controller = host.bottomSheetState

        // Acts only when progress is 1f, meaning the sheet has fully reached its current value; a
        // sheet partway between states is left alone.
        if (controller.currentValue == BottomSheetValue.Collapsed && controller.progress == 1f) {
            controller.expand()
        } else if (controller.currentValue == BottomSheetValue.Expanded && controller.progress == 1f) {
            controller.collapse()
        }
    }
}
