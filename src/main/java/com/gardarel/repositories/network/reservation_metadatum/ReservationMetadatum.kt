/*
 * Models one metadata entry, a key/value pair tied to a reservation, that Moshi reads from JSON
 * and that can be passed through Android Parcels; writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.gardarel.repositories.network.reservation_metadatum

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationMetadatum(
    @Json(name = "reservation_id") val reservationId: Int,
    val key: String,
    val value: String,
    val details: String? = null,
    @Json(name = "created_at") val createdAt: String? = null
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel: id, key, value, details,
     * createdAt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(reservationId)
        writeString(key)
        writeString(value)
        writeString(details)
        writeString(createdAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationMetadatum> = object :
            Parcelable.Creator<ReservationMetadatum> {
            override fun createFromParcel(source: Parcel): ReservationMetadatum = source.run {
                // key and value are asserted non-null because writeToParcel writes them from
                // non-null properties.
                ReservationMetadatum(readInt(), readString()!!, readString()!!, readString(), readString())
            }

            override fun newArray(size: Int): Array<ReservationMetadatum?> = arrayOfNulls(size)
        }
    }
}
