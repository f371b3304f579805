/*
 * Holds one price adjustment as read from JSON. Effective date, both monthly prices and the fee
 * list are required; tax, fee, renter flag, host name and address may be null or absent.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.ListingFee
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationPriceAdjustment(
    @Json(name = "effective_date") val meffectiveDate: String,
    @Json(name = "preexisting_monthly_price") val mexistingMonthlyPrice: Int,
    @Json(name = "adjusted_monthly_price") val madjustedMonthlyPrice: Int,
    @Json(name = "adjusted_fees") val adjustedFees: List<ListingFee>,
    @Json(name = "sales_tax") val salesTax: Int?,
    @Json(name = "ppp_fee") val pppFee: Int?,
    @Json(name = "is_renter") val isRenter: Boolean?,
    @Json(name = "host_name") val hostName: String?,
    @Json(name = "address") val address: String?,
)
