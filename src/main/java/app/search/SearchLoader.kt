/*
 * Runs one search pass: it marks the shared result cache as loading, searches with the current
 * query and filters, and publishes the outcome. On success it also records the pending query, may
 * refit the map camera, updates the address text, logs an analytics event and stores the search
 * id. It must run in a coroutine because the search and the camera emits suspend.
 */
package app.search

import app.analytics.events.AnalyticsEvent
import app.review.Success
import app.search.SearchViewModel.MapCommand
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import search.SearchRepository.SearchQuery.LocationQuery

internal class SearchLoader(private val viewModel: SearchViewModel) {

    /**
     * Read anew on each access, so it follows whatever the cache currently holds.
     */
    private val searchResult get() = viewModel.searchResultCache.value

    suspend operator fun invoke() {
        searchResult.startLoading(
            null,
            "countOnly" to "false",
            "microservice" to "true",
            "experience" to "new"
        )
        // With no query set, an empty LocationQuery is searched.
        val query = viewModel.searchQuery.value ?: LocationQuery("")
        val searchFilters = viewModel.searchFilters.value
        val searchResults = viewModel.searchRepository.search(query, searchFilters, false)
        viewModel.searchResults.value = searchResults
        // A failed outcome is still published but ends loading without camera, analytics or
        // preference updates.
        if (searchResults !is Success) {
            searchResult.finishLoading()
            return
        } else {
            viewModel.pendingSearch = query
            val searchResponse = searchResults.data
            // The camera follows the results unless the user has just moved it.
            if (viewModel.initialLoad) {
                val center = searchResponse.center
                val listings = searchResponse.listings
                val cameraEventChannel = viewModel.cameraEventChannel
                // Bounds around every listing fit the camera to all results. With no listings it
                // centers on the response center, and with neither the camera stays put.
                if (!listings.isNullOrEmpty()) {
                    cameraEventChannel.emit(
                        MapCommand.MoveCameraToLatLngBound(
                            LatLngBounds.Builder().apply {
                                listings.forEach { listing ->
                                    include(LatLng(listing.latitude, listing.longitude))
                                }
                            }.build()
                        )
                    )
                } else if (center != null) {
                    cameraEventChannel.emit(MapCommand.CenterMap(center.latitude, center.longitude))
                }
            }
            // Set back to true, so the next load moves the camera unless ResetLocationLambda
            // clears it first.
            viewModel.initialLoad = true
            viewModel.addressText.value = searchResponse.searchId
            val center = searchResponse.center
            viewModel.store.trackEventWithOptions(
                AnalyticsEvent.SearchEvent(
                    lat = center?.latitude,
                    lng = center?.longitude,
                    searchTerm = query.toQueryString(),
                    searchId = searchResponse.searchId,
                    priorSearchId = viewModel.userPreferences.readString("priorSearchId"),
                    query = searchResponse.query
                ),
                false
            )
            // Saved after the event is built, so the event carries the previous id and this one
            // becomes the prior for the next search.
            viewModel.userPreferences.saveString("priorSearchId", searchResponse.searchId)
            searchResult.finishLoading()
        }
    }
}
