/*
 * Turns a SearchQuery and an optional SearchFilterDataBundle into SearchApi calls and returns the
 * responses as Resource values. search, countListings and getSimilarListings all end in
 * requestListings, which adds the server request id and the sent query string to the parsed
 * result. fetchPriceGraph calls the API directly with the same filter mapping, so its result gets
 * none of that. countListings and getSimilarListings reuse search and reshape its successful value
 * with mapResource: one reduces the value to a count, the other drops the source listing.
 */
package search

import app.links.mapResource
import app.models.SearchFilterDataBundle
import app.review.Resource
import app.review.toResult
import com.gardarel.models.Listing
import com.gardarel.repositories.network.search.result.SearchListingPriceGraphPoints
import com.gardarel.repositories.network.search.result.SearchResult
import io.coroutines.cache.core.CacheManager

class SearchRepository(
    cacheManager: CacheManager,
    private val api: SearchApi,
) {
    /**
     * The subclass decides which API parameters are filled. A LocationQuery sets only search, and
     * SearchCoordinates sets only lat and lng. Both subclasses are data classes, so equal values
     * compare equal.
     */
    abstract class SearchQuery {
        abstract fun toQueryString(): String

        data class LocationQuery(val query: String) : SearchQuery() {
            override fun toQueryString(): String = query
        }

        /**
         * Uses Double's default formatting, so lat 40.5 and long -73.9 give "40.5,-73.9".
         */
        data class SearchCoordinates(val lat: Double, val long: Double) : SearchQuery() {
            override fun toQueryString(): String {
                return "$lat,$long"
            }
        }
    }

    /**
     * The query is split with safe casts, so exactly one of search or lat/lng is set. No types
     * argument is passed, so these requests carry no types[] parameter.
     */
    suspend fun search(
        query: SearchQuery,
        filters: SearchFilterDataBundle?,
        countOnly: Boolean,
    ): Resource<SearchResult> {
        // Size bounds are sent only when exposuresOnly is false, and width and length only when it
        // is true, so a request never carries both pairs. maxDistance is sent in miles, e.g. 12
        // becomes "12mi". A null filters bundle sends no filters.
        return requestListings(
            search = (query as? SearchQuery.LocationQuery)?.query,
            latitude = (query as? SearchQuery.SearchCoordinates)?.lat,
            longitude = (query as? SearchQuery.SearchCoordinates)?.long,
            canStoreVehicles = filters?.hasExposures,
            canStoreItems = filters?.canStoreItems,
            exposures = filters?.vehicleExposures?.toList(),
            maxDistance = filters?.maxDistance?.let { "${it}mi" },
            minSize = filters?.takeIf { !it.exposuresOnly }?.minSize,
            maxSize = filters?.takeIf { !it.exposuresOnly }?.maxSize,
            minPrice = filters?.minPrice,
            maxPrice = filters?.maxPrice,
            minWidth = filters?.takeIf { it.exposuresOnly }?.minWidth,
            minLength = filters?.takeIf { it.exposuresOnly }?.minLength,
            sortBy = filters?.sortBy,
            sortDirection = filters?.sortDirection,
            features = filters?.features?.toList(),
            hasFirstMonthDiscount = filters?.hasFirstMonthDiscount,
            maxNumberOfResults = filters?.maxNumberOfResults,
            countOnly = countOnly
        )
    }

    /**
     * Keep this filter mapping in step with search, including the exposuresOnly split and the "mi"
     * suffix, because both calls are meant to describe the same set of listings.
     */
    suspend fun fetchPriceGraph(
        query: SearchQuery,
        filters: SearchFilterDataBundle?
    ): Resource<SearchListingPriceGraphPoints> {
        val response = api.fetchPriceBuckets(
            search = (query as? SearchQuery.LocationQuery)?.query,
            latitude = (query as? SearchQuery.SearchCoordinates)?.lat,
            longitude = (query as? SearchQuery.SearchCoordinates)?.long,
            canStoreVehicles = filters?.hasExposures,
            canStoreItems = filters?.canStoreItems,
            exposures = filters?.vehicleExposures?.toList(),
            maxDistance = filters?.maxDistance?.let { "${it}mi" },
            minSize = filters?.takeIf { !it.exposuresOnly }?.minSize,
            maxSize = filters?.takeIf { !it.exposuresOnly }?.maxSize,
            minPrice = filters?.minPrice,
            maxPrice = filters?.maxPrice,
            minWidth = filters?.takeIf { it.exposuresOnly }?.minWidth,
            minLength = filters?.takeIf { it.exposuresOnly }?.minLength,
            sortBy = filters?.sortBy,
            sortDirection = filters?.sortDirection,
            features = filters?.features?.toList(),
            hasFirstMonthDiscount = filters?.hasFirstMonthDiscount
        )
        // The result goes out without the request id and query stamping that requestListings does.
        return response.toResult()
    }

    suspend fun countListings(
        query: SearchQuery,
        filters: SearchFilterDataBundle?
    ): Resource<Int> {
        // A successful response without numberOfListings becomes 0, so callers cannot tell a
        // missing count from zero listings.
        return search(query, filters, countOnly = true).mapResource {
            it.numberOfListings ?: 0
        }
    }

    /**
     * Listings found around the given listing's location, without that listing. A listing with no
     * coordinates is searched by its city and state.
     */
    suspend fun getSimilarListings(listing: Listing): Resource<SearchResult> {
        // Copying the properties into locals lets the null check smart-cast them to Double for the
        // constructor. Both coordinates must be present; if either is null, the search falls back
        // to the city and state text.
        val latitude = listing.latitude
        val longitude = listing.longitude
        val query = if (latitude != null && longitude != null) {
            SearchQuery.SearchCoordinates(latitude, longitude)
        } else {
            SearchQuery.LocationQuery(listing.cityState)
        }
        // No filters are sent. Filtering by id removes only the source listing, so ids 1, 2, 3
        // around listing 2 give 1, 3. A null listings list stays null.
        return search(query, null, countOnly = false).mapResource { result ->
            result.copy(listings = result.listings?.filter { it.id != listing.id })
        }
    }

    /**
     * Each argument is passed on to SearchApi.searchListings unchanged. The nullable defaults
     * match the API, so a parameter left out here is also left out of the request.
     */
    private suspend fun requestListings(
        search: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        canStoreVehicles: Boolean? = null,
        canStoreItems: Boolean? = null,
        exposures: List<String>? = null,
        maxDistance: String? = null,
        minSize: Int? = null,
        maxSize: Int? = null,
        minPrice: Int? = null,
        maxPrice: Int? = null,
        minWidth: Int? = null,
        minLength: Int? = null,
        sortBy: String? = null,
        sortDirection: String? = null,
        types: List<String>? = null,
        features: List<String>? = null,
        hasFirstMonthDiscount: Boolean? = null,
        maxNumberOfResults: Int? = null,
        countOnly: Boolean,
    ): Resource<SearchResult> {
        val response = api.searchListings(
            search = search,
            latitude = latitude,
            longitude = longitude,
            canStoreVehicles = canStoreVehicles,
            canStoreItems = canStoreItems,
            exposures = exposures,
            maxDistance = maxDistance,
            minSize = minSize,
            maxSize = maxSize,
            minPrice = minPrice,
            maxPrice = maxPrice,
            minWidth = minWidth,
            minLength = minLength,
            sortBy = sortBy,
            sortDirection = sortDirection,
            types = types,
            features = features,
            hasFirstMonthDiscount = hasFirstMonthDiscount,
            maxNumberOfResults = maxNumberOfResults,
            countOnly = countOnly,
        )

        // Headers are taken from the raw HTTP response because the parsed body does not carry
        // them. The body's searchId stays when the server omits x-request-id.
        val requestId = response.raw().headers["x-request-id"]
        // Reads the query string of the URL that was actually sent, which holds only the non-null
        // parameters. It is never null here, because count_only is always present.
        val requestQuery = response.raw().request.url.query

        // The id and the query string are attached through copy.
        return response.toResult().mapResource {
            // The precedence differs between the two fields: the header id replaces the body's
            // searchId, but a query already in the body is kept and the request's query only fills
            // a gap.
            it.copy(
                searchId = requestId ?: it.searchId,
                query = it.query ?: requestQuery
            )
        }
    }
}
