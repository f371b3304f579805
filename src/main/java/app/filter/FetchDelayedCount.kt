/*
 * Waits 100 ms, then counts listings for the search center (an empty location query if none is
 * set) and the applied filters, storing the result in delayedCount.
 */
package app.filter

import kotlinx.coroutines.delay
import search.SearchRepository.SearchQuery

internal suspend fun fetchDelayedCount(owner: SearchFiltersViewModel) {
    delay(100)
    owner.apply {
        delayedCount.value = searchRepository.countListings(
            searchCenter.value ?: SearchQuery.LocationQuery(""),
            appliedFilters.value
        )
    }
}
