/*
 * Holds four vehicle display strings, which Moshi reads from JSON and Android passes between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order, because a Parcel is read back by position. withPositivePlural returns a copy with one
 * field replaced and can be called on an instance or statically.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object container of vehicle display names
 *
 * @property positiveSingular Positive single vehicle
 * @property positivePlural Positive plural vehicle
 * @property positiveShortPlural Positive short plural vehicle
 * @property negativeShortPlural Negative short plural vehicle
 */
@JsonClass(generateAdapter = true)
data class VehicleDisplayNames(

    @Json(name = "positive_singular")
    val positiveSingular: String,

    @Json(name = "positive_plural")
    val positivePlural: String,

    @Json(name = "positive_short_plural")
    val positiveShortPlural: String,

    @Json(name = "negative_short_plural")
    val negativeShortPlural: String,

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Delegates to the static companion function and leaves this instance unchanged.
     */
    fun withPositivePlural(newPositivePlural: String): VehicleDisplayNames = withPositivePlural(this, newPositivePlural)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(positiveSingular)
        out.writeString(positivePlural)
        out.writeString(positiveShortPlural)
        out.writeString(negativeShortPlural)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDisplayNames> = Creator()

        @JvmStatic
        fun withPositivePlural(vehicleDisplayNames: VehicleDisplayNames, newPositivePlural: String): VehicleDisplayNames {
            // Only positivePlural changes. The other named arguments restate the current values,
            // so the result equals copy(positivePlural = newPositivePlural).
            return vehicleDisplayNames.copy(
                positiveSingular = vehicleDisplayNames.positiveSingular,
                positivePlural = newPositivePlural,
                positiveShortPlural = vehicleDisplayNames.positiveShortPlural,
                negativeShortPlural = vehicleDisplayNames.negativeShortPlural,
            )
        }
    }

    class Creator : Parcelable.Creator<VehicleDisplayNames> {

        override fun createFromParcel(parcel: Parcel): VehicleDisplayNames {
            return VehicleDisplayNames(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<VehicleDisplayNames?> = arrayOfNulls(size)
    }
}
