/*
 * Payload of a listing-impression event: four scalar fields sent under the snake_case JSON keys
 * set by @Json, plus the list of ListingImpression entries.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingImpressionEventBody(
    @Json(name = "search_id") val searchId: String,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "anonymous_id") val anonymousId: String,
    @Json(name = "source_screen") val sourceScreen: String,
    @Json(name = "impressions") val impressions: List<ListingImpression>
)
