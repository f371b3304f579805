/*
 * Pairs a fee category with an integer amount, readable from the JSON keys fee and amt and
 * passable as an Android Parcelable.
 */
package com.gardarel.models

import android.os.Parcelable

import app.models.Money

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ListingFee(
    @Json(name = "fee") val listingFeeType: ListingFeeType,
    @Json(name = "amt") val amt: Int
) : Parcelable {

    val fee get() = listingFeeType

    /**
     * Wraps amt unchanged in Money.
     */
    fun toAmount(): Money = Money(amt)
}
