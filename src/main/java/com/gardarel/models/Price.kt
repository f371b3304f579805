/*
 * Holds a single required amount read from the JSON key "USD".
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "USD") val usd: Double
)
