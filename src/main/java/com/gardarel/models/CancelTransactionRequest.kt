/*
 * Immutable request body whose six non-null fields map to the snake_case JSON keys named in each
 * Json annotation; transactionId travels as reservation_transaction_id.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelTransactionRequest(
    @Json(name = "moved_out_status")
    val movedOutStatus: String,
    @Json(name = "issue")
    val issue: String,
    @Json(name = "reason")
    val reason: String,
    @Json(name = "details")
    val details: String,
    @Json(name = "reservation_transaction_id")
    val transactionId: Int,
    @Json(name = "filtered_reservation_ids")
    val filteredReservationIds: List<Int>,
)
