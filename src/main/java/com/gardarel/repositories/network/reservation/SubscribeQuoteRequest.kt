/*
 * Holds a reservation id, a subscribed quote id and a policy id, each under a snake_case JSON key;
 * none may be null.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeQuoteRequest(
    @Json(name = "reservation_id") val reservationId: Int,
    @Json(name = "subscribed_quote_id") val subscribedQuoteId: String,
    @Json(name = "policy_id") val policyId: String
)
