/*
 * Suspends until the scaffold's bottom sheet has collapsed, so it must run inside a coroutine.
 */
package app.listing.map

import androidx.compose.material.BottomSheetScaffoldState

class SheetCollapseCoroutine(
    private val host: BottomSheetScaffoldState,
) {
    suspend fun run() {
        host.bottomSheetState.collapse()
    }
}
