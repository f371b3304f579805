/*
 * A card's brand and last four digits, both required, serialized as JSON.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentCardInfo(
    @Json(name = "Brand")
    val brand: String,
    @Json(name = "Last4")
    val last4: String
)
