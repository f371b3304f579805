/*
 * Request body for updateCard, serialized by Moshi with the token under the payment_token key.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCardRequestBody(
    @Json(name = "payment_token")
    val paymentToken: String,
)
