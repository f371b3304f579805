/*
 * Holds an optional plate, make, model, year and color for a vehicle, and can be passed between
 * components as a Parcelable. The parcel stores values by position only, so writeToParcel and
 * createFromParcel must keep the same five-field order.
 */
package com.gardarel.repositories.network.dmvitems

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DmvItemInfo(
    @Json(name = "license")
    val licensePlateNumber: String?,
    val make: String?,
    val model: String?,
    val year: String?,
    val color: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(licensePlateNumber)
        writeString(make)
        writeString(model)
        writeString(year)
        writeString(color)
    }

    /**
     * Each field is read with a nullable readString, so a null written by writeToParcel comes back
     * as null.
     */
    companion object CREATOR : Parcelable.Creator<DmvItemInfo> {
        override fun createFromParcel(parcel: Parcel): DmvItemInfo {
            return DmvItemInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DmvItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
