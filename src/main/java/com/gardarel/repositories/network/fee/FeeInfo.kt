/*
 * Holds the required list of listing fees and an optional list of adjusted fees, read from the key
 * adjusted_fees.
 */
package com.gardarel.repositories.network.fee

import com.gardarel.models.AdjustedFee
import com.gardarel.models.ListingFee
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeeInfo(
    @Json val fees: List<ListingFee>,
    @Json(name = "adjusted_fees") val adjustedFees: List<AdjustedFee>?
)
