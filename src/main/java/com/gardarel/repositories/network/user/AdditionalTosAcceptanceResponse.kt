/*
 * Moshi-mapped record keyed by snake_case JSON names. acceptedAt, reservationId and tosConflictDoc
 * may be null, the other six fields are required and non-null, and timestamps are kept as plain
 * strings.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalTosAcceptanceResponse(
    @Json(name = "accepted_at")
    val acceptedAt: String?,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "listing_id")
    val listingId: Int,
    @Json(name = "reservation_id")
    val reservationId: Int?,
    @Json(name = "tos_conflict_doc")
    val tosConflictDoc: String?,
    @Json(name = "tos_link")
    val tosLink: String,
    @Json(name = "updated_at")
    val updatedAt: String,
    @Json(name = "user_id")
    val userId: Int
)
