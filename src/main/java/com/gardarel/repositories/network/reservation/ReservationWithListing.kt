/*
 * Pairs a Listing with its Reservation for Moshi JSON and, through a hand-written Parcelable, for
 * passing between Android components.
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
data class ReservationWithListing(
        val listing: Listing,
        val reservation: Reservation
) : Parcelable {

    /**
     * Listing is written first, then reservation; createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(listing, flags)
        out.writeParcelable(reservation, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReservationWithListing> {
        /**
         * Each read uses this class's class loader, and !! throws if null was stored.
         */
        override fun createFromParcel(parcel: Parcel) = ReservationWithListing(
                parcel.readParcelable<Listing>(ReservationWithListing::class.java.classLoader)!!,
                parcel.readParcelable<Reservation>(ReservationWithListing::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<ReservationWithListing?> = arrayOfNulls(size)
    }
}
