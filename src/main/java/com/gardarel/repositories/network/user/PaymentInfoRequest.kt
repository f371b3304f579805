/*
 * Holds the one payment token, sent as a JSON object under payment_token.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfoRequest(
    @Json(name = "payment_token")
    val paymentToken: String
)
