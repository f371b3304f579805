/*
 * Carries one key/value metadata entry for a reservation, read from JSON and passable between
 * Android components as a Parcelable. Writing to and reading from a Parcel use the same field
 * order, and the two must stay in step.
 */
package com.gardarel.repositories.network.reservationmetadatum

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
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reservationId)
        out.writeString(key)
        out.writeString(value)
        out.writeString(details)
        out.writeString(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationMetadatum> {
            override fun createFromParcel(parcel: Parcel): ReservationMetadatum {
                return ReservationMetadatum(
                    reservationId = parcel.readInt(),
                    key = parcel.readString()!!,
                    value = parcel.readString()!!,
                    details = parcel.readString(),
                    createdAt = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ReservationMetadatum?> {
                return arrayOfNulls(size)
            }

        }
    }
}
