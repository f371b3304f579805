/*
 * Holds a minimum, middle and maximum recommended price in whole dollars plus an optional rate,
 * read from the JSON keys min, mid, max and rate, and can be written to and rebuilt from an
 * Android Parcel.
 */
package com.gardarel.repositories.network.listing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FixedPriceRecommendation(
    // The minimum recommended price, in dollars
    @Json(name = "min")
    val minDollars: Int,

    // The middle recommended price, in dollars
    @Json(name = "mid")
    val midDollars: Int,

    // The maximum recommended price, in dollars
    @Json(name = "max")
    val maxDollars: Int,

    @Json(name = "rate")
    val rate: Double?
) : Parcelable {
    /**
     * Fields are written in the exact order createFromParcel reads them back. The rate is preceded
     * by an int flag: 1 followed by the double when a rate is present, or 0 alone when it is null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(minDollars)
        writeInt(midDollars)
        writeInt(maxDollars)
        // A leading 1 or 0 flags whether a rate follows
        rate?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixedPriceRecommendation> =
            object : Parcelable.Creator<FixedPriceRecommendation> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    FixedPriceRecommendation(
                        minDollars = readInt(),
                        midDollars = readInt(),
                        maxDollars = readInt(),
                        rate = if (readInt() == 0) null else readDouble()
                    )
                }

                override fun newArray(size: Int): Array<FixedPriceRecommendation?> =
                    arrayOfNulls(size)
            }
    }
}
