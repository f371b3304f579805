/*
 * Holds the three optional sections of a host earnings response under their snake_case JSON keys,
 * any of which may be null when the server omits it.
 */
package com.gardarel.repositories.network.bff

import androidx.annotation.Keep
import com.gardarel.models.EarningsGraphData
import com.gardarel.models.FutureEarnings
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HostEarningData(
    @Json(name = "earnings_card")
    val earningSummary: EarningSummary?,
    @Json(name = "future_earnings")
    val futureEarnings: FutureEarnings?,
    @Json(name = "earnings_graph")
    val earningsGraph: EarningsGraphData?
)
