package com.gardarel.repositories.network.search

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Query parameters whose value is null are left out of the request. countOnly is never null, so it
 * is always sent.
 */
private const val ENDPOINT = "/search"

/**
 * Search for listings.
 */
interface SearchService {

    /**
     * Search for listings.
     *
     * @param search the search term.
     * @param canStoreVehicles whether or not the search should include vehicle storage.
     * @param exposures the exposures for which the search should include.
     * @param maxDistance the maximum distance from a point for which the search should include
     * listings.
     * @param minSize the minimum size for which the search should include.
     * @param maxSize the maximum size for which the search should include.
     * @param minPrice the minimum price for which the search should include.
     * @param maxPrice the maximum price for which the search should include.
     * @param minWidth the minimum width for which the search should include.
     * @param minLength the minimum length for which the search should include.
     * @param sortBy the property by which the listings should be sorted.
     * @param sortDirection the direction in which the listings should be sorted.
     * @param types the types of listings for which the search should include.
     *
     * @return the search results.
     */
    @GET(ENDPOINT)
    @Headers("Accept: application/json; v=5")
    suspend fun search(
        @Query("search") search: String,
        @Query("can_store_vehicles") canStoreVehicles: Boolean?,
        @Query("exposures[]") exposures: List<String>?,
        @Query("max_distance") maxDistance: String?,
        @Query("min_size") minSize: Int?,
        @Query("max_size") maxSize: Int?,
        @Query("min_price") minPrice: Int?,
        @Query("max_price") maxPrice: Int?,
        @Query("min_width") minWidth: Int?,
        @Query("min_length") minLength: Int?,
        @Query("sort_by") sortBy: String?,
        @Query("sort_direction") sortDirection: String?,
        @Query("types[]") types: List<String>?,
        @Query("count_only") countOnly: Boolean
    ): Response<SearchResult>
}
