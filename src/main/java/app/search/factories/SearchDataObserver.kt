package app.search.factories

import androidx.lifecycle.Observer
import app.models.SearchFilterDataBundle
import com.gardarel.search.redesigned.SearchViewModel as SearchPagePresenter

/* When the applied search filters change, pass them on to the search results view model
* and update the active filter count */
class SearchDataObserver(private val viewModel: SearchPagePresenter) : Observer<SearchFilterDataBundle> {

    override fun onChanged(appliedDataBundle: SearchFilterDataBundle) {
        with (viewModel.searchResultPresenter) {
            // An equal bundle is not written back, so searchFilters changes only when the applied
            // filters differ.
            if (searchFilters.value != appliedDataBundle) {
                searchFilters.value = appliedDataBundle
            }
        }
        // The count is copied on every call, even when the bundle was equal.
        viewModel.activeFilterCountState.value = appliedDataBundle.activeFilterCount
    }
}
