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
        val location = viewModel.fusedLocationProviderClient.getLastLocation() ?: return
        viewModel.lastLocationFlow.value = location
        val locationQuery =
            SearchRepository.SearchQuery.SearchCoordinates(location.latitude, location.longitude)
        val filters = SearchFilterDataBundle(maxNumberOfResults = 20)
        // A null listings field maps to an empty list, and countOnly = false asks for the listings
        // themselves.
        viewModel.resultsFlow.value =
            viewModel.searchRepository.search(locationQuery, filters, countOnly = false)
                .mapResource { it.listings ?: emptyList() }
    }
}
