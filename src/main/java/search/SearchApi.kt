/*
 * Declares the Retrofit endpoints for listing search, which take the same location and filter
 * query parameters and differ in what they return. searchListings returns listings or, with
 * count_only, a count; fetchPriceBuckets returns price graph points and has no max or count_only
 * parameter. Each endpoint asks for its own versioned JSON media type through a fixed Accept
 * header. Retrofit leaves out a query parameter whose argument is null, and sends one repeated
 * "name[]" pair for each element of a list argument. Results are wrapped in Response, so callers
 * can read the HTTP status and the raw headers as well as the body.
 */
package search

import com.gardarel.repositories.network.search.result.SearchListingPriceGraphPoints
import com.gardarel.repositories.network.search.result.SearchResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SearchApi {
    /**
     * countOnly is the only parameter without a default, so every caller must choose between a
     * full result and a count. A request therefore always has at least a count_only pair in its
     * query string.
     */
    @GET("/search/listings/query")
    @Headers("Accept: application/json; v=10")
    suspend fun searchListings(
        @Query("search") search: String? = null,
        @Query("lat") latitude: Double? = null,
        @Query("lng") longitude: Double? = null,
        @Query("can_store_vehicle") canStoreVehicles: Boolean? = null,
        @Query("can_store_items") canStoreItems: Boolean? = null,
        @Query("exposures[]") exposures: List<String>? = null,
        @Query("max_distance") maxDistance: String? = null,
        @Query("min_size") minSize: Int? = null,
        @Query("max_size") maxSize: Int? = null,
        @Query("min_price") minPrice: Int? = null,
        @Query("max_price") maxPrice: Int? = null,
        @Query("min_width") minWidth: Int? = null,
        @Query("min_length") minLength: Int? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_direction") sortDirection: String? = null,
        @Query("types[]") types: List<String>? = null,
        @Query("features[]") features: List<String>? = null,
        @Query("first_month_discount") hasFirstMonthDiscount: Boolean? = null,
        @Query("max") maxNumberOfResults: Int? = null,
        @Query("count_only") countOnly: Boolean,
    ): Response<SearchResult>

    /**
     * Accepts types[] like searchListings, but has no max or count_only, so the number of points
     * is not limited from here.
     */
    @GET("/search/listings/price_buckets")
    @Headers("Accept: application/json; v=1")
    suspend fun fetchPriceBuckets(
        @Query("search") search: String? = null,
        @Query("lat") latitude: Double? = null,
        @Query("lng") longitude: Double? = null,
        @Query("can_store_vehicle") canStoreVehicles: Boolean? = null,
        @Query("can_store_items") canStoreItems: Boolean? = null,
        @Query("exposures[]") exposures: List<String>? = null,
        @Query("max_distance") maxDistance: String? = null,
        @Query("min_size") minSize: Int? = null,
        @Query("max_size") maxSize: Int? = null,
        @Query("min_price") minPrice: Int? = null,
        @Query("max_price") maxPrice: Int? = null,
        @Query("min_width") minWidth: Int? = null,
        @Query("min_length") minLength: Int? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_direction") sortDirection: String? = null,
        @Query("types[]") types: List<String>? = null,
        @Query("features[]") features: List<String>? = null,
        @Query("first_month_discount") hasFirstMonthDiscount: Boolean? = null,
    ): Response<SearchListingPriceGraphPoints>

}
