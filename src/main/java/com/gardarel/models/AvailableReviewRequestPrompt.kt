/*
 * Holds one reservation's review-prompt data, parsed from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must stay in lockstep, because the reader takes values by position in exactly the order the
 * writer emits them. Adding, removing or reordering a field means changing both.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableReviewRequestPrompt(
        @Json(name = "reservation_id") val reservationId: Int,
        @Json(name = "listing_id") val listingId: Int,
        @Json(name = "user_id") val userId: Int,
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "length") val length: Int,
        @Json(name = "width") val width: Int,
        @Json(name = "storage_type") val storageType: String,
        @Json(name = "profile_photo") val profilePhoto: Photo?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(reservationId)
        writeInt(listingId)
        writeInt(userId)
        writeString(firstName)
        writeString(lastName)
        writeInt(length)
        writeInt(width)
        writeString(storageType)
        // A 0/1 flag tells whether a photo follows.
        if (profilePhoto == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The photo writes its own data right after the flag, with no size prefix, so the
            // reader must call Photo.CREATOR at this same position.
            profilePhoto.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<AvailableReviewRequestPrompt> {
        /**
         * Each !! on readString throws if a null string comes back, matching the non-null
         * firstName, lastName and storageType. The last argument reads the flag and rebuilds a
         * photo for any non-zero value.
         */
        override fun createFromParcel(parcel: Parcel): AvailableReviewRequestPrompt =
            AvailableReviewRequestPrompt(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<AvailableReviewRequestPrompt?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AvailableReviewRequestPrompt> = Creator()
    }
}
