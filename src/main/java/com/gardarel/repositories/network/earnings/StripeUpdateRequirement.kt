/*
 * Holds a title and body text, both required, plus an optional action that may be absent or null.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeUpdateRequirement(
    @Json(name = "action") val action: StripeUpdateAction?,
    @Json(name = "body") val body: String,
    @Json(name = "title") val title: String
)
