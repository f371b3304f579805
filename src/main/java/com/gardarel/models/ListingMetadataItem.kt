/*
 * Holds one metadata key/value entry of a listing, read from JSON through Moshi and passed between
 * Android components as a Parcel. writeToParcel and ListingMetadataItemCreator must use the same
 * field order.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ListingMetadataItem(
    val key: String,
    @Json(name = "listing_id") val listingId: Int,
    val value: String,
    val details: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ListingMetadataItem> = ListingMetadataItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeInt(listingId)
        out.writeString(value)
        out.writeString(details)
    }

    class ListingMetadataItemCreator : Parcelable.Creator<ListingMetadataItem> {
        /**
         * Reads fields in the order writeToParcel wrote them. key and value must come back
         * non-null, while details may be null.
         */
        override fun createFromParcel(parcel: Parcel) = ListingMetadataItem(
            key = parcel.readString()!!,
            listingId = parcel.readInt(),
            value = parcel.readString()!!,
            details = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ListingMetadataItem>(size)
    }
}
