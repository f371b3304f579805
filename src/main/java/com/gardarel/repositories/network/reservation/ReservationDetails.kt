package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The details of a user's reservation */
@JsonClass(generateAdapter = true)
data class ReservationDetails(
    @Json(name = "duration")
    val duration: String,
    @Json(name = "start_date")
    val startDate: String,
    @Json(name = "storing")
    val storing: String,
    @Json(name = "vehicle_types")
    val vehicleTypes: List<String>?,
    @Json(name = "item_categories")
    val itemCategories: String?
)
