/*
 * Filter event handler that hides the bottom sheet only when the event equals Apply. Every other
 * event is ignored.
 */
package app.search.factories

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import app.filter.FilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SearchEventHandler(
    val sheetState: ModalBottomSheetState,
    val scope: CoroutineScope
) : (FilterViewModel.Event) -> Unit {
    override fun invoke(event: FilterViewModel.Event) {
        if (event == FilterViewModel.Event.Apply) {
            // hide suspends, so it is launched in the held scope rather than run inline.
            scope.launch {
                sheetState.hide()
            }
        }
    }
}
