/*
 * Holds the positive and negative icon URLs, which Moshi parses from JSON and Android carries
 * between components as a Parcelable. createFromParcel reads the two strings back in the same
 * order writeToParcel wrote them.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object container of vehicle icons
 *
 * @property positiveUrl Positive icon URL.
 * @property negativeUrl Negative icon URL.
 */
@JsonClass(generateAdapter = true)
data class VehicleIcons(

    @Json(name = "positive_url")
    val positiveUrl: String,

    @Json(name = "negative_url")
    val negativeUrl: String,

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(positiveUrl)
        out.writeString(negativeUrl)
    }

    companion object {

        /**
         * Exposed as a static field named CREATOR, which is where Android looks for the creator
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleIcons> = Creator()
    }

    class Creator : Parcelable.Creator<VehicleIcons> {

        override fun createFromParcel(parcel: Parcel) = VehicleIcons(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        /**
         * Returns an array of the given size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<VehicleIcons?> = arrayOfNulls(size)
    }
}
