/*
 * Groups a display name with its disallowed vehicle options. Moshi reads it from JSON, and it is
 * parcelled by hand as the name, a count, then each option in list order.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class DisallowedVehicleGroup(
        @Json(name = "display_name") val displayName: String,
        @Json(name = "options") val disallowedVehicleOptions: List<VehicleOption>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(displayName)
        // The element count precedes the options.
        writeInt(disallowedVehicleOptions.size)
        for (option in disallowedVehicleOptions) {
            option.writeToParcel(this, flags)
        }
    }
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DisallowedVehicleGroup> {
        /**
         * Reads the name, then the count written by writeToParcel, and rebuilds exactly that many
         * options. For example, a count of 2 makes two createFromParcel calls that consume both
         * options' data in order, and a count of 0 yields an empty list.
         */
        override fun createFromParcel(parcel: Parcel): DisallowedVehicleGroup {
            val displayName = parcel.readString()!!
            val size = parcel.readInt()
            val options = ArrayList<VehicleOption>(size)
            repeat(size) {
                options.add(parcelableCreator<VehicleOption>().createFromParcel(parcel))
            }
            return DisallowedVehicleGroup(displayName, options)
        }

        override fun newArray(size: Int): Array<DisallowedVehicleGroup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DisallowedVehicleGroup> = Creator()
    }
}
