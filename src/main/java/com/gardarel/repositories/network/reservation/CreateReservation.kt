/*
 * Request body with a required start date and an optional storing value.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateReservation(
    @Json(name = "start_date") val startDate: String,
    val storing: String?
)
