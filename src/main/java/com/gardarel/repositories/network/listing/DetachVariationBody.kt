/*
 * Holds the JSON request body for detaching a variation: the user and variation ids, the target
 * status strings and a nested set of updates.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetachVariationBody(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "variation_id") val variationId: Int,
    @Json(name = "statuses") val targetStatuses: List<String>,
    val updates: DetachVariationUpdate
)
