/*
 * Holds one organization's terms-of-service record for a listing and user, including whether it
 * was accepted; it can be parcelled into Android Bundles as well as parsed from JSON.
 */
package com.gardarel.repositories.network.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrganizationTosData(
    @Json(name = "organization_id") val orgId: Int,
    @Json(name = "listing_id") val listingId: Int,
    @Json(name = "tos_link") val tosLink: String?,
    @Json(name = "tos_conflict_doc") val tosConflictDoc: String?,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "accepted") val accepted: Boolean,
) : Parcelable
