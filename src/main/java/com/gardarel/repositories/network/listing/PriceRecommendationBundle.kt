/*
 * Groups three price recommendations, read from the JSON keys smart_pricing, fixed_price and
 * default. The class is Parcelable, so it can be passed between Android components.
 */
package com.gardarel.repositories.network.listing

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field is non-null, so the JSON must supply all three keys with non-null objects.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PriceRecommendationBundle(
    @Json(name = "smart_pricing") val smartPriceRecommendation: MeltaFenRecommendation,
    @Json(name = "fixed_price") val fixedPriceRecommendation: FixedPriceRecommendation,
    @Json(name = "default") val defaultPriceRecommendation: DefaultPricingRecommendation,
) : Parcelable
