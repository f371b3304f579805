package com.gardarel.repositories.network.search

import com.gardarel.models.Listing
import com.squareup.moshi.JsonClass

/**
 * Returned from [SearchService].
 */
@JsonClass(generateAdapter = true)
data class SearchResult (
    val listings: List<Listing>,
    val center: Center? = null,
    val numberOfListings: Int?
)
