/*
 * Holds one page of payout history read from JSON, with @Json mapping snake_case keys to
 * properties. Only the two count fields may be absent or null.
 */
package com.gardarel.repositories.network.earnings

import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PayoutHistoryResponse(
    @Json(name = "page") val pageItems: List<PayoutTransaction>,
    @Json(name = "page_info") val pageInfo: PageInfo,
    @Json(name = "selectable_time_ranges") val selectableTimeRanges: List<PayoutTimeRange>,
    @Json(name = "total") val total: Int,
    @Json(name = "unresolved_payout_count") val unresolvedPayoutCount: Int?,
    @Json(name = "upcoming_payout_count") val upcomingPayoutCount: Int?
)
