package app.home.ui

import app.links.mapResource
import app.models.SearchFilterDataBundle
import search.SearchRepository

class NearbySearchLoader(
    private val viewModel: ListingSearchViewModel
) {
    suspend fun load() {
        // Without a last known location this returns early, so lastLocationFlow and resultsFlow
        // keep their previous values.
        val location = viewModel.locationProvider.getLastLocation() ?: return
        viewModel.lastLocationFlow.value = location
        val locationQuery =
            SearchRepository.SearchQuery.CoordinateQuery(location.latitude, location.longitude)
        val filters = SearchFilterDataBundle(maxNumberOfResults = 20)
        // A null listings field maps to an empty list, and useCache = false always forces a fresh
        // search.
        viewModel.resultsFlow.value =
            viewModel.filterRepository.search(locationQuery, filters, useCache = false)
                .mapResource { it.listings ?: emptyList() }
    }
}
