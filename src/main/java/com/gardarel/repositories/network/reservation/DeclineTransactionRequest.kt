/*
 * Request body for declining a reservation transaction; status defaults to "Denied", and two
 * fields are sent under snake_case JSON names.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeclineTransactionRequest(
    val issue: String,
    val reason: String,
    val details: String,
    val status: String = "Denied",
    @Json(name = "reservation_transaction_id")
    val transactionId: Int,
    @Json(name = "filtered_reservation_ids")
    val filteredReservationIds: List<Int>
)
