/*
 * Builds the search results SearchViewModel from the search repository, logger, remote config
 * repository, resources and user preferences that the search page activity exposes.
 */
package app.search.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.SearchViewModel
import com.gardarel.search.redesigned.SearchPageActivity

/** Constructs the view model that handles the search results card list */
class SearchResultsViewModelFactory(private val activity: SearchPageActivity) : ViewModelProvider.Factory {
    /**
     * Any requested class gets this model; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>) =
        SearchViewModel(
            activity.searchRepository,
            activity.logger,
            activity.remoteConfigRepository,
            activity.resources,
            activity.userPreferences,
        ) as T
}
