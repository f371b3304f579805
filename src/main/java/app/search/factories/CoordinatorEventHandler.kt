package app.search.factories

import app.filter.SearchFiltersViewModel
import com.gardarel.search.redesigned.SearchPageActivity

/**
 * Listener for the events of the search filters view model.
 * Close opens the search filters through the app coordinator, Reset does nothing here.
 */
class CoordinatorEventHandler(private val activity: SearchPageActivity) :
    Function1<SearchFiltersViewModel.Event, Unit> {
    /**
     * Close gives the coordinator the activity and its filterLauncher; Reset changes nothing from
     * this handler.
     */
    override fun invoke(event: SearchFiltersViewModel.Event) {
        when (event) {
            SearchFiltersViewModel.Event.Close -> activity.appCoordinator.openSearchFilters(
                activity,
                activity.filterLauncher
            )
            SearchFiltersViewModel.Event.Reset -> {
            }
        }
    }
}
