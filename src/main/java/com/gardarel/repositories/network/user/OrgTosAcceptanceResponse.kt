/*
 * Moshi model for a terms-of-service acceptance record. Only acceptedAt, reservationId and
 * tosConflictDoc may be null or absent; the generated adapter rejects any other missing or null
 * field. Timestamps stay raw strings.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrgTosAcceptanceResponse(
    @Json(name = "accepted_at")
    val acceptedAt: String?,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "listing_id")
    val listingId: Int,
    @Json(name = "organization_id")
    val organizationId: Int,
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
