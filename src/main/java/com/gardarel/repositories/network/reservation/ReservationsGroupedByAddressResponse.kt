/*
 * Holds one decoded page of reservations grouped by address: the "page" entries, the "page_info"
 * paging data and the "total" count, all required.
 */
package com.gardarel.repositories.network.reservation

import androidx.annotation.Keep
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReservationsGroupedByAddressResponse(
    @Json(name = "page") val pageItems: List<ReservationAddressPage>,
    @Json(name = "page_info") val pageInfo: PageInfo,
    @Json(name = "total") val total: Int
)
