package com.gardarel.repositories.network.reservation

import com.gardarel.utils.SerializeNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unassigns a parking spot from a reservation.
 * */
@JsonClass(generateAdapter = true)
data class UnassignParkingSpotRequest(
    @SerializeNull
    @Json(name = "parking_space_id")
    val parkingSpaceId: Int? = null,
)
