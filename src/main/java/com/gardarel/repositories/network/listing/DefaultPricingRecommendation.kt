/*
 * Pricing range in dollars read from the JSON keys min, mid and max, plus an optional rate.
 * Parcelize lets the object be written to a Parcel.
 */
package com.gardarel.repositories.network.listing

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DefaultPricingRecommendation(
    @Json(name = "min")
    val minDollars: Int,
    @Json(name = "mid")
    val midDollars: Int,
    @Json(name = "max")
    val maxDollars: Int,
    @Json(name = "rate")
    val rate: Double?
): Parcelable
