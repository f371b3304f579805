/*
 * Holds one decoded page of reservations: the "page" items, the "page_info" paging data and the
 * "total" count, all required and non-null.
 */
package com.gardarel.repositories.network.reservation

import androidx.annotation.Keep
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReservationsForSingleAddressResponse(
    @Json(name = "page") val page: List<TabReservationModel>,
    @Json(name = "page_info") val pageInfo: PageInfo,
    @Json(name = "total") val total: Int
)
