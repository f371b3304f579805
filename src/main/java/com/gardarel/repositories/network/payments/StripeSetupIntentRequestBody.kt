/*
 * Request body for a setup intent whose defaults send Processor stripe and PaymentTypes holding
 * only card.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeSetupIntentRequestBody(
    @Json(name = "Processor")
    val processor: String = "stripe",
    @Json(name = "PaymentTypes")
    val paymentType: List<String> = listOf("card")
)
