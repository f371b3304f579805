package app.search.factories

import search.SearchRepository
import com.gardarel.search.redesigned.SearchPageActivity

/** Listener for new search queries; passes a changed query on to the search page presenter */
class SearchRequestHandler(private val activity: SearchPageActivity) : Function1<SearchRepository.SearchQuery, Unit> {
    override fun invoke(query: SearchRepository.SearchQuery) {
        // An equal query returns early, so repeating a query never calls setSearchCenter again.
        if (query == activity.searchViewModel.searchCenterState.value) return
        // Set before setSearchCenter runs.
        activity.searchViewModel.searchCenterState.value = query
        activity.searchViewModel.setSearchCenter(query)
    }
}
