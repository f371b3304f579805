/*
 * Moshi-parsed, parcelable fee breakdown for one month, mapping JSON keys fees and discount onto
 * calculatedFees and discounts.
 */
package com.gardarel.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AdjustedFee(

    val month: Int,

    @Json(name = "fees")
    val calculatedFees: List<ListingFee>,

    @Json(name = "discount")
    val discounts: List<ListingFee>

) : Parcelable
