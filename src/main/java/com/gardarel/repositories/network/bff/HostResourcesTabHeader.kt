/*
 * Carries a title, subtitle and optional progress block read from the JSON keys title, subtitle
 * and progress, and lets the object travel as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HostResourcesTabHeader(
        @Json(name = "title")
        val title: String?,
        @Json(name = "subtitle")
        val subtitle: String?,
        @Json(name = "progress")
        val headerProgress: HostResourcesTabHeaderProgress?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // A 0/1 marker comes before the nested progress so the reader knows whether its bytes
        // follow. writeString needs no marker because it encodes null itself.
        if (headerProgress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            headerProgress.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HostResourcesTabHeader> {
            override fun createFromParcel(parcel: Parcel) = HostResourcesTabHeader(
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    headerProgress = if (0 == parcel.readInt()) {
                        null
                    } else {
                        HostResourcesTabHeaderProgress.CREATOR.createFromParcel(parcel)
                    }
            )

            override fun newArray(size: Int): Array<HostResourcesTabHeader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
