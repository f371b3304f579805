/*
 * Non-suspending callback that launches a coroutine in the given scope to collapse the bottom
 * sheet, because collapse suspends and cannot be called directly from here.
 */
package app.listing.map

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchCollapseAnimation(
    private val scope: CoroutineScope,
    private val host: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { SheetCollapseCoroutine(host).run() }
    }
}
