/*
 * Holds one page of reservation results for an address, with optional address and listing metadata
 * plus the required page entries, paging info and total, mapped from snake_case JSON keys.
 */
package com.gardarel.repositories.network.reservation

import androidx.annotation.Keep
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReservationAddressPage(
    @Json(name = "address") val address: String?,
    @Json(name = "blueprint_listing_id") val blueprintListingId: Int?,
    @Json(name = "using_inventory_management") val isUsingInventoryManagement: Boolean?,
    @Json(name = "page") val page: List<TabReservationModel>,
    @Json(name = "page_info") val pageInfo: PageInfo,
    @Json(name = "total") val total: Int
)
