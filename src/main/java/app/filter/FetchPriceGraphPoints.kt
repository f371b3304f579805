/*
 * Loads price graph points for the search center (an empty location query when unset) and the
 * applied filters into priceGraphPoints.
 */
package app.filter

import search.SearchRepository.SearchQuery

internal suspend fun fetchPriceGraphPoints(owner: SearchFiltersViewModel) {
    owner.apply {
        priceGraphPoints.value = searchRepository
            .fetchPriceGraph(
                searchCenter.value ?: SearchQuery.LocationQuery(""),
                appliedFilters.value
            )
    }
}
