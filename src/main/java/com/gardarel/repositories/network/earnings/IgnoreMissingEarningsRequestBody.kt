/*
 * Moshi request body with a generated adapter; reservationIds is written under the JSON key
 * reservation_ids.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IgnoreMissingEarningsRequestBody(
    @Json(name = "reservation_ids")
    val reservationIds: List<Int>,
)
