/*
 * A listing spot type with dimensions, count, optional prices in cents and a price recommendation
 * bundle, read from JSON by Moshi and passed between Android components as a Parcelable.
 * writeToParcel and SpotTypeCreator.createFromParcel must read and write the same fields in the
 * same order, using the same presence-flag encoding for the two nullable prices.
 */
package com.gardarel.repositories.network.listing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class SpotType(
        @param:Json(name = "count")
        val count: Int,
        @param:Json(name = "fixed_price")
        val fixedPriceCents: Int?,
        @param:Json(name = "length")
        val length: Int,
        @param:Json(name = "minimum_smart_price")
        val minimumSmartPriceCents: Int?,
        @param:Json(name = "price_recommendations")
        val priceRecommendationBundle: PriceRecommendationBundle,
        @param:Json(name = "width")
        val width: Int
) : Parcelable {
    /**
     * Built once on first access from the current fields, and never parcelled; for example, length
     * 20, width 10 and count 3 give "20x10(3)".
     */
    val label by lazy { "${length}x${width}(${count})" }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SpotType> = SpotTypeCreator()
    }

    override fun describeContents() = 0

    /**
     * The write order here is the read order in createFromParcel; moving or adding a field on one
     * side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(count)
            // Nullable values are written as a presence flag followed by the value
            if (fixedPriceCents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fixedPriceCents)
            }
            writeInt(length)
            if (minimumSmartPriceCents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minimumSmartPriceCents)
            }
            // The bundle writes itself inline into the same parcel, so createFromParcel reads it
            // back at this same position before reading width.
            priceRecommendationBundle.writeToParcel(out, flags)
            writeInt(width)
        }
    }

    class SpotTypeCreator : Parcelable.Creator<SpotType> {
        override fun createFromParcel(parcel: Parcel): SpotType {
            return SpotType(
                    count = parcel.readInt(),
                    fixedPriceCents = if (parcel.readInt() == 0) null else parcel.readInt(),
                    length = parcel.readInt(),
                    minimumSmartPriceCents = if (parcel.readInt() == 0) null else parcel.readInt(),
                    priceRecommendationBundle = parcelableCreator<PriceRecommendationBundle>().createFromParcel(parcel),
                    width = parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SpotType>(size)
    }
}
