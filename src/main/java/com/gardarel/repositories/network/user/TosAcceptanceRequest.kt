/*
 * Carries a listing id, a user id, two optional strings and an accepted flag that defaults to
 * true, serialized under snake_case JSON keys.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TosAcceptanceRequest(
        @Json(name = "listing_id") val listingId: Int,
        @Json(name = "tos_link") val tosLink: String?,
        @Json(name = "tos_conflict_doc") val tosConflictDoc: String?,
        @Json(name = "user_id") val userId: Int,
        @Json(name = "accepted") val accepted: Boolean = true
)
