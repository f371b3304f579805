package com.gardarel.repositories.network.listing

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only rate is nullable, so min, mid and max must be present. Amounts are whole dollars, not
 * cents.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MeltaFenRecommendation(
    /**
     * Min recommendation, in dollars
     */
    @Json(name = "min") val minDollars: Int,

    /**
     * Mid recommendation, in dollars
     */
    @Json(name = "mid") val midDollars: Int,

    /**
     * Max recommendation, in dollars
     */
    @Json(name = "max") val maxDollars: Int,

    @Json(name = "rate") val rate: Double?,
) : Parcelable
