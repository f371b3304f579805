/*
 * Holds a price range as max, min and mid integers, which Moshi reads and writes through
 * PriceRecommendationJsonAdapter.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceRecommendation(
        val max: Int,
        val min: Int,
        val mid: Int
)
