/*
 * One graph point, a price and its listing count, read from keys named exactly like the
 * properties.
 */
package com.gardarel.repositories.network.search.result

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PricePoint(
  @Json(name = "price") val price: Float,
  @Json(name = "numberOfListings") val numberOfListings: Int
)
