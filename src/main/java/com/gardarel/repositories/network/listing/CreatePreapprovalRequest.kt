/*
 * Request body pairing a user id with a listing id; both are required.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePreapprovalRequest(
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "listing_id")
    val listingId: Int,
)
