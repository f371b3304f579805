/*
 * Holds the request body that applies key/value metadata updates to a user's variations, filtered
 * by target statuses; all four fields are required.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditVariationMetadataBody(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "variation_ids") val variationIds: List<Int>,
    @Json(name = "statuses") val targetStatuses: List<String>,
    val updates: List<EditVariationMetadataUpdate>
)
