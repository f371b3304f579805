/*
 * Listing unavailability payload read from JSON by Moshi and passed between Android components as
 * a Parcelable holding a single string list.
 */
package com.gardarel.repositories.network.listing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ListingUnavailabilityResponse(
    @Json(name = "unavailability")
    val unavailability: List<String>
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeStringList(unavailability)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<ListingUnavailabilityResponse> {
        /**
         * The parcel always holds a list because writeToParcel writes the non-null unavailability
         * list, so the non-null assertion holds for parcels written by this class.
         */
        override fun createFromParcel(parcel: Parcel): ListingUnavailabilityResponse =
            ListingUnavailabilityResponse(parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<ListingUnavailabilityResponse?> = kotlin.arrayOfNulls(size)
    }
}
