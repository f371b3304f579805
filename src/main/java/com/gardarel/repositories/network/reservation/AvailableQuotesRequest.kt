/*
 * Request body with required listing, renter and reservation details plus optional reservation id
 * and recurrence day of month, serialized under snake_case JSON keys.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableQuotesRequest(
    @Json(name = "listing_id") val listingId: Int,
    @Json(name = "renter_id") val renterId: Int,
    @Json(name = "reservation_details") val reservationDetails: ReservationDetails,
    @Json(name = "reservation_id") val reservationId: Int?,
    @Json(name = "recurrence_day_of_month") val recurrenceDayOfMonth: Int?
)
