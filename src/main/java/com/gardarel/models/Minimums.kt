/*
 * Holds the lower bounds for area and price, both required in the JSON.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Minimums(
    @Json(name = "area") val area: Area,
    @Json(name = "price") val price: Price
)
