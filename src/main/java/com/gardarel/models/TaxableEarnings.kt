/*
 * Pairs gross and net integer earnings with their nested TaxEarningsBreakdown under snake_case
 * JSON keys.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxableEarnings(
    @Json(name = "gross_earnings") val grossEarnings: Int,
    @Json(name = "net_earnings") val netEarnings: Int,
    @Json(name = "breakdown") val breakdown: TaxEarningsBreakdown
)
