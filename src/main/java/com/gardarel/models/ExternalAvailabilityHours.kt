/*
 * Holds optional office and access hours, which can be sent as JSON through an adapter built
 * lazily from a plain Moshi instance, or through an Android Parcel. Each nullable field goes into
 * the parcel as an int flag: 0 for null, or 1 followed by the field's own parcel data.
 * ParcelCreator reads the flags back in the same order, so the write and read sides must stay in
 * step.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class ExternalAvailabilityHours(
    @Json(name = "office_hours")
    val officeHours: ExternalOperationHours?,
    @Json(name = "access_hours")
    val accessHours: ExternalOperationHours?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (officeHours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            officeHours.writeToParcel(dest, flags)
        }

        if (accessHours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accessHours.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalAvailabilityHours> = ParcelCreator()
        @JvmField
        val adapterLazy: Lazy<JsonAdapter<ExternalAvailabilityHours>> =
            lazy { Moshi.Builder().build().adapter(ExternalAvailabilityHours::class.java) }
    }

    class ParcelCreator : Parcelable.Creator<ExternalAvailabilityHours> {
        override fun createFromParcel(source: Parcel): ExternalAvailabilityHours {
            // officeHours must be read before accessHours to match the write order; swapping them
            // would misread the parcel.
            val officeHours = if (source.readInt() == 0) null else ExternalOperationHours.CREATOR.createFromParcel(source)
            val accessHours = if (source.readInt() == 0) null else ExternalOperationHours.CREATOR.createFromParcel(source)
            return ExternalAvailabilityHours(
                officeHours = officeHours,
                accessHours = accessHours
            )
        }

        override fun newArray(size: Int): Array<ExternalAvailabilityHours?> = arrayOfNulls(size)
    }
}
