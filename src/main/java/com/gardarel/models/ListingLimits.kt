/*
 * Holds a listing's minimum and maximum limits, both required when read from JSON.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingLimits(
        @Json(name = "minimums") val minimums: Minimums,
        @Json(name = "maximums") val maximums: Maximums
)
