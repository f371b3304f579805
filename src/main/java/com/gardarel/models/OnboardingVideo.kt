/*
 * Holds one onboarding video decoded from JSON, with snake_case keys mapped by @Json, and lets it
 * cross Android component boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order and types. The Boolean travels as an Int, 1 or 0.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class OnboardingVideo(
    val id: String,
    val url: String,
    val length: Int,
    val title: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    @Json(name = "user_viewed")
    var userViewed: Boolean
) : Parcelable {
    /**
     * Splits the seconds into minutes and zero-padded seconds, so a length of 125 gives "2:05".
     * Hours are not separated out, so 3725 gives "62:05".
     */
    fun formatDuration() = "%d:%02d".format(
        length / 60,
        length % 60
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeInt(length)
        out.writeString(title)
        out.writeString(thumbnailUrl)
        out.writeInt(if (userViewed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingVideo> {
        override fun createFromParcel(parcel: Parcel): OnboardingVideo {
            return OnboardingVideo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OnboardingVideo?> {
            return arrayOfNulls(size)
        }
    }
}
