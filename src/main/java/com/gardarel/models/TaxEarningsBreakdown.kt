/*
 * Holds four integer amounts under snake_case JSON keys, converted by
 * TaxEarningsBreakdownJsonAdapter.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxEarningsBreakdown(
    @Json(name = "discount") val discount: Int,
    @Json(name = "processing_fees") val processingFees: Int,
    @Json(name = "host_incentives") val hostIncentives: Int,
    @Json(name = "reservation_earnings") val reservationEarnings: Int
)
