/*
 * Moshi request model recording a user's acceptance of an organization's terms for a listing;
 * orgId is serialized as organization_id, and accepted defaults to true.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationTosAcceptanceRequest(
    @Json(name = "organization_id")
    val orgId: Int,
    @Json(name = "listing_id")
    val listingId: Int,
    @Json(name = "tos_link")
    val tosLink: String?,
    @Json(name = "tos_conflict_doc")
    val tosConflictDoc: String?,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "accepted")
    val accepted: Boolean = true
)
