/*
 * Holds the data for a review prompt, filled from JSON through the generated Moshi adapter and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel must
 * handle the fields in the same fixed order, because a Parcel has no field names. The nullable
 * reservationId is stored as a presence flag followed by the value. jumpToExternalGoogleReview is
 * worked out once, from googleMapsReviewUrl.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubmitReviewPromptData(
    @Json(name = "host_name") val hostName: String?,
    @Json(name = "listing_id") val listingId: Int,
    @Json(name = "listing_photo_url") val listingPhotoUrl: String?,
    @Json(name = "profile_photo_url") val profilePhotoUrl: String?,
    @Json(name = "prompt_title") val promptTitle: String?,
    @Json(name = "google_maps_review_url") val googleMapsReviewUrl: String?,
    @Json(name = "reservation_id") val reservationId: Int?
) : Parcelable {

  /**
   * True only for a non-null, non-empty URL: null or "" gives false. The value is computed on
   * first access and then kept.
   */
  val jumpToExternalGoogleReview: Boolean by lazy {
    !googleMapsReviewUrl.isNullOrEmpty()
  }

  override fun writeToParcel(
      parcel: Parcel,
      flags: Int
  ) = parcel.run {
    writeString(hostName)
    writeInt(listingId)
    writeString(listingPhotoUrl)
    writeString(profilePhotoUrl)
    writeString(promptTitle)
    writeString(googleMapsReviewUrl)
    // A flag of 0 means null. A flag of 1 is followed by the value, so 42 is written as 1 and then
    // 42. createFromParcel reads the flag before it reads the value.
    if (reservationId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(reservationId)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<SubmitReviewPromptData> {
      // The reads mirror writeToParcel one for one. Adding, removing or reordering a field on only
      // one side shifts every later read.
      override fun createFromParcel(parcelIn: Parcel): SubmitReviewPromptData = parcelIn.run {
        SubmitReviewPromptData(
            hostName = readString(),
            listingId = readInt(),
            listingPhotoUrl = readString(),
            profilePhotoUrl = readString(),
            promptTitle = readString(),
            googleMapsReviewUrl = readString(),
            reservationId = if (readInt() == 0) null else readInt(),
        )
      }
      override fun newArray(size: Int): Array<SubmitReviewPromptData?> = arrayOfNulls(size)
    }
  }
}
