/*
 * Models a cancellation fee reason with an optional amount in cents, also exposed in dollars; for
 * example, 1250 becomes 12.5.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationCancellationFeesResponse(
    @Json(name = "reason")
    val reason: String,
    @Json(name = "amount")
    val amountCents: Int? = null
) {
    val amountDollars: Double? = amountCents?.let { it / 100.0 }
}
