/*
 * Describes the reservation attached to a conversation: a display name, a display status and the
 * Reservation itself, all required and non-null.
 */
package com.gardarel.repositories.network.chat.inbox

import com.gardarel.models.Reservation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationInfo(
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "display_status")
    val displayStatus: String,
    @Json(name = "reservation")
    val reservation: Reservation
)
