/*
 * Lists three fee categories, each read from and written to JSON by its lowercase @Json name.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ListingFeeType(private val paramValue: String) {
    @Json(name = "neighbor") NEIGHBOR("neighbor"),
    @Json(name = "stripe") STRIPE("stripe"),
    @Json(name = "host") HOST("host")
}
