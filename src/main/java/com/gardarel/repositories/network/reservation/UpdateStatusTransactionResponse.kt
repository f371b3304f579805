/*
 * Pairs Int-keyed maps of resulting reservations and of failures; either map may be null.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.Reservation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatusTransactionResponse(
    val results: Map<Int, Reservation>?,
    val failures: Map<Int, UpdateStatusTransactionFailure>?,
)
