/*
 * Passes a listing search's filters to the search service in one call and returns its reply as a
 * Resource of SearchResult.
 */
package com.gardarel.repositories.network.search

import app.review.Resource
import app.review.toResultWithDefaults

/**
 * Searches listings through [SearchService]. Nothing is cached: every search asks the server.
 */
class SearchRepository(
    private val service: SearchService,
) {

    /**
     * Each filter is optional and is passed on as given, while isCountOnly is always sent;
     * toResultWithDefaults turns the service's reply into the Resource.
     */
    @Suppress("LongParameterList")
    suspend fun search(
        place: String,
        canStoreVehicles: Boolean?,
        exposures: List<String>?,
        withinDistance: String?,
        minSqFt: Int?,
        maxSqFt: Int?,
        minPrice: Int?,
        maxPrice: Int?,
        minVehicleWidth: Int?,
        minVehicleLength: Int?,
        enabledStorageTypes: List<String>?,
        sortBy: String?,
        orderBy: String?,
        isCountOnly: Boolean,
    ): Resource<SearchResult> = service.search(
        place, canStoreVehicles, exposures, withinDistance, minSqFt, maxSqFt, minPrice, maxPrice,
        minVehicleWidth, minVehicleLength, sortBy, orderBy, enabledStorageTypes, isCountOnly
    ).toResultWithDefaults()
}
