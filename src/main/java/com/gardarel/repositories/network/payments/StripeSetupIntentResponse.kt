/*
 * Response to a setup intent request, mapping the JSON client_secret field to a non-null
 * clientSecret.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeSetupIntentResponse(
    @Json(name = "client_secret")
    val clientSecret: String,
)
