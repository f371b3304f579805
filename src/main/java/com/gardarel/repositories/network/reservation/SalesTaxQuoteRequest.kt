/*
 * Holds the fields of a sales tax quote request for a listing, each under a snake_case JSON key;
 * Moshi requires every one to be present and non-null when reading.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesTaxQuoteRequest(
    @Json(name = "listing_id") val listingId: Int,
    @Json(name = "start_date") val startDate: String,
    @Json(name = "ppp_info") val pppInfo: SalesTaxPPPInfo,
    @Json(name = "storage_classes") val storageClasses: List<VehicleStorageClass>,
    @Json(name = "storing_items") val storingItems: Boolean,
    @Json(name = "first_month_discount") val firstMonthDiscount: Boolean
)
