package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request a status update for a reservation transaction. */
@JsonClass(generateAdapter = true)
data class UpdateStatusTransactionRequest(
    val status: String,
    @Json(name = "reservation_transaction_id") val transactionId: Int,
    @Json(name = "filtered_reservation_ids") val filteredReservationIds: List<Int>,
)
