package app.search.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.search.redesigned.SearchPageActivity

// The factory for the search page presenter. It is built from the autocomplete, results and
// filters view models and the initial search location passed in the intent.
class SearchPresenterFactory(private val activity: SearchPageActivity) : ViewModelProvider.Factory {
    /**
     * Any requested class gets the presenter from searchPagePresenterFactory; a missing
     * initialSearchLoc extra is passed as an empty string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>) = activity.searchViewModelFactory.create(
        activity.autocompleteViewModel,
        activity.searchResultsViewModel,
        activity.filterViewModel,
        activity.intent.getStringExtra("initialSearchLoc") ?: ""
    ) as T
}
