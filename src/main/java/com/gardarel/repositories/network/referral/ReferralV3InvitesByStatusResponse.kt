/*
 * Moshi model for invites grouped by status, with one paginated invite page for each JSON key.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are non-null, so the adapter rejects a payload that lacks any of these keys.
 */
@JsonClass(generateAdapter = true)
data class ReferralV3InvitesByStatusResponse(
  @Json(name = "sent")
  val sent: InvitePaginatedResponse,
  @Json(name = "registered")
  val registered: InvitePaginatedResponse,
  @Json(name = "listed")
  val listed: InvitePaginatedResponse,
  @Json(name = "listing_fulfilled")
  val listingFulfilled: InvitePaginatedResponse
)
