/*
 * Holds the publishable key string returned in a response. The field is required.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripePublishableKeyResponse(
  @Json(name = "publishable_key") val publishableKey: String
)
