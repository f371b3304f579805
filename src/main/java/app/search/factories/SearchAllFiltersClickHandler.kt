/*
 * Handler for the all-filters action. It first sends ALL_FILTERS to the search filter presenter's
 * events, then starts a coroutine in the held scope that opens the modal bottom sheet.
 */
package app.search.factories

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import app.filter.FilterViewModel
import com.gardarel.search.redesigned.SearchPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SearchAllFiltersClickHandler(
    val activity: SearchPageActivity,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        activity.searchViewModel.searchFilterPresenter.events.send(FilterViewModel.Section.ALL_FILTERS)
        // show suspends, so it runs in a launched coroutine, and invoke returns before the sheet
        // has finished opening.
        scope.launch {
            sheetState.show()
        }
    }
}
