/*
 * Holds a review posted for a host, together with the reviewer's name and profile photo, as
 * decoded by a Moshi-generated adapter from snake_case JSON keys. It is also passed between
 * Android components through a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. Nullable strings rely on writeString accepting null,
 * while the nullable Photo and Int use an int presence flag.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostedReviewForHost(
    @Json(name = "id") val reviewId: Int,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "star") val star: Int,
    @Json(name = "listing_id") val listingId: Int,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "deleted") val deleted: Boolean,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "status") val status: String,
    @Json(name = "profile_photo") val profilePhoto: Photo?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "length") val length: Int,
    @Json(name = "width") val width: Int,
    @Json(name = "reservation_id") val reservationId: Int?,
    @Json(name = "storage_type") val storageType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(reviewId)
        // writeString stores null, and readString returns it, so comment, firstName and lastName
        // need no flag.
        dest.writeString(comment)
        dest.writeInt(star)
        dest.writeInt(listingId)
        dest.writeInt(userId)
        // The Boolean is stored as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(status)
        // The photo is written inline after flag 1, and the reader passes the parcel to
        // Photo.CREATOR at this same position, so the two must stay paired.
        if (profilePhoto != null) {
            dest.writeInt(1)
            profilePhoto.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(length)
        dest.writeInt(width)
        // For example, reservationId 42 writes 1 then 42, while null writes only 0.
        if (reservationId != null) {
            dest.writeInt(1)
            dest.writeInt(reservationId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(storageType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostedReviewForHost> {
            // createdAt, updatedAt, status and storageType use !!, so they must be non-null in the
            // parcel, which their non-null types ensure when written.
            override fun createFromParcel(parcel: Parcel): PostedReviewForHost {
                return PostedReviewForHost(
                    reviewId = parcel.readInt(),
                    comment = parcel.readString(),
                    star = parcel.readInt(),
                    listingId = parcel.readInt(),
                    userId = parcel.readInt(),
                    deleted = parcel.readInt() != 0,
                    createdAt = parcel.readString()!!,
                    updatedAt = parcel.readString()!!,
                    status = parcel.readString()!!,
                    profilePhoto = if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    length = parcel.readInt(),
                    width = parcel.readInt(),
                    reservationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    storageType = parcel.readString()!!
                )
            }

            // Backs arrays of this type in parcels, with every slot starting as null.
            override fun newArray(size: Int): Array<PostedReviewForHost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
