/*
 * JSON body pairing variation ids with status strings; confirmed defaults to true, while both
 * lists are required.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmVariationPhotoUploadRequestBody(
    @Json(name = "confirmed")
    val confirmed: Boolean = true,
    @Json(name = "variation_ids")
    val variationIds: List<Int>,
    @Json(name = "statuses")
    val targetStatuses: List<String>
)
