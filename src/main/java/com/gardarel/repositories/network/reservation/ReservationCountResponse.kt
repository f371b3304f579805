/*
 * Holds a single required count read from the "total" key.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationCountResponse(
    val total: Int
)
