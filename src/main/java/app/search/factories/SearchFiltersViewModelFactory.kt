/*
 * Builds a SearchFiltersViewModel from the activity's resources and search repository, starting
 * from the filter bundle parcelled into the launching intent.
 */
package app.search.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.filter.SearchFiltersViewModel
import app.models.SearchFilterDataBundle
import com.gardarel.search.redesigned.SearchPageActivity

/** Constructs the view model that handles the search filters */
class SearchFiltersViewModelFactory(private val activity: SearchPageActivity) : ViewModelProvider.Factory {
    /**
     * initialFilter is null when the intent has no initialSearchFil extra; aClass is ignored and
     * the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>) = SearchFiltersViewModel(
        resources = activity.resources,
        searchRepository = activity.searchRepository,
        initialFilter = activity.intent.getParcelableExtra<SearchFilterDataBundle>("initialSearchFil"),
    ) as T
}
