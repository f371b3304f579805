/*
 * Carries a reservation summary between Android components. writeToParcel stores the fields in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.gardarel.rentals.payment.history

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReservationDetails(
    val reservationId: Int,
    val listingTitle: String,
    val status: String,
    val thumbnailPhotoUrl: String,
    val reservationInfo: List<Pair<String, String>>
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(reservationId)
        dest.writeString(listingTitle)
        dest.writeString(status)
        dest.writeString(thumbnailPhotoUrl)
        // The pair count is written first so the reader knows how many entries follow; two pairs
        // give the count 2 and then two serialized entries.
        dest.writeInt(reservationInfo.size)
        for (item in reservationInfo) {
            dest.writeSerializable(item)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReservationDetails> {

        /**
         * Reads each field in exactly the order writeToParcel wrote it; reordering either side
         * would shift every later read.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ReservationDetails =
            ReservationDetails(
                reservationId = parcel.readInt(),
                listingTitle = parcel.readString()!!,
                status = parcel.readString()!!,
                thumbnailPhotoUrl = parcel.readString()!!,
                reservationInfo = run {
                    val size = parcel.readInt()
                    val list = ArrayList<Any?>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readSerializable())
                    }
                    // This cast is unchecked: the entries come back as serialized objects and are
                    // treated as Pair<String, String> without checking.
                    list as List<Pair<String, String>>
                }
            )

        override fun newArray(size: Int): Array<ReservationDetails?> = arrayOfNulls(size)
    }

}
