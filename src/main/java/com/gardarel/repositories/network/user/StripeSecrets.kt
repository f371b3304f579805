package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  User payment stripe secret model
 */
@JsonClass(generateAdapter = true)
data class StripeSecrets(
    @Json(name = "customer_id")
    val customerId: String,
    @Json(name = "ephemeral_key_secret")
    val ephemeralKeySecret: String,
    @Json(name = "publishable_key")
    val publishableKey: String,
    @Json(name = "setup_intent_secret")
    val setupIntentSecret: String
)
