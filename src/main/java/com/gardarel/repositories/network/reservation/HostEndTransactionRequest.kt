/*
 * Holds the four required properties for ending a transaction, with two JSON keys renamed by
 * @Json.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostEndTransactionRequest(
    val reason: String,
    val details: String,
    @Json(name = "reservation_transaction_id") val transactionId: Int,
    @Json(name = "filtered_reservation_ids") val filteredReservationIds: List<Int>
)
