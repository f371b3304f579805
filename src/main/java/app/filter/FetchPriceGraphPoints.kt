package app.filter

import search.SearchRepository.SearchQuery

internal suspend fun fetchPriceGraphPoints(owner: HostViewModel) {
    owner.apply {
        // When no search query is set, a LocationQuery built from an empty string is sent instead,
        // so the fetch still runs.
        priceGraphPoints.value = searchRepository
            .fetchPriceGraph(
                searchQuery.value ?: SearchQuery.LocationQuery(""),
                appliedFilters.value
            )
    }
}
