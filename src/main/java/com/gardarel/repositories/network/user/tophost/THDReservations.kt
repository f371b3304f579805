/*
 * Holds the reservation part of a host status response: per-month entries, whether the requirement
 * is met, and the required and actual reserved listing counts.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class THDReservations(
    @Json(name="months") val months: List<SHDMonth>,
    @Json(name="requirement_met") val requirementMet: Boolean,
    @Json(name="reserved_listing_requirement") val reservedListingRequirement: Int,
    @Json(name="reserved_listings_count") val reservedListingsCount: Int
)
