/*
 * Price graph data: an optional list of price points and an optional center, both null when
 * absent.
 */
package com.gardarel.repositories.network.search.result

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchListingPriceGraphPoints(
  @Json(name = "price_points") val pricePoints: List<PricePoint>? = null,
  @Json(name = "center") val center: Center? = null
)
