/*
 * Pairs a Listing with an optional Reservation, read from JSON through Moshi and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must stay in step: the
 * listing is written and read first, and the reservation second.
 */
package com.gardarel.repositories.network.reservation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.gardarel.models.Listing
import com.gardarel.models.Reservation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReservationListing(
    val listing: Listing,
    val reservation: Reservation? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(listing, flags)
        parcel.writeParcelable(reservation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel asserts the listing is non-null with !!, so a parcel without one throws. A
     * null reservation is read back as null.
     */
    companion object CREATOR : Parcelable.Creator<ReservationListing> {
        override fun createFromParcel(parcel: Parcel): ReservationListing {
            return ReservationListing(
                parcel.readParcelable(ReservationListing::class.java.classLoader)!!,
                parcel.readParcelable(ReservationListing::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ReservationListing?> {
            return arrayOfNulls(size)
        }
    }
}
