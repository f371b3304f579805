/*
 * Holds pagination cursors and has-next and has-previous flags. Moshi reads them from JSON, and
 * hand-written write and create methods pass them through Android Parcels.
 */
package com.gardarel.repositories.network.pagination

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
    @Json(name = "next_cursor")
    val nextCursor: String?,

    @Json(name = "prev_cursor")
    val prevCursor: String?,

    @Json(name = "has_next_page")
    val hasNextPage: Boolean,

    @Json(name = "has_prev_page")
    val hasPrevPage: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, with each boolean stored as 1 or 0.
     * createFromParcel reads them back in this same order, so reordering either side would
     * scramble the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextCursor)
        parcel.writeString(prevCursor)
        parcel.writeInt(if (hasNextPage) 1 else 0)
        parcel.writeInt(if (hasPrevPage) 1 else 0)
    }

    /**
     * Named CREATOR so the Android framework can find it when it recreates a PageInfo from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PageInfo> {
        override fun createFromParcel(parcel: Parcel): PageInfo {
            return PageInfo(
                nextCursor=parcel.readString(),
                prevCursor=parcel.readString(),
                hasNextPage=parcel.readInt() != 0,
                hasPrevPage=parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
