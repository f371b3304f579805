/*
 * Holds a preapproval record whose five required JSON keys map onto these properties through a
 * Moshi-generated adapter.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Preapproval(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "listing_id") val listingId: Int,
    @Json(name = "status") val status: String,
    @Json(name = "id") val id: Int,
    @Json(name = "exclusive") val exclusive: Boolean
)
