/*
 * Holds one action as a label and a URL, both required strings in the JSON object.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeUpdateAction(
    @Json(name = "label") val label: String,
    @Json(name = "url") val url: String
)
