/*
 * Holds one review as a Moshi-mapped data class that can also travel through an Android Parcel,
 * where its fields are written and read back in one fixed order.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Review(
  @Json(name = "id") val id: Int,
  @Json(name = "comment") val comment: String? = null,
  @Json(name = "star") val star: Int,
  @Json(name = "listing_id") val listingId: Int,
  @Json(name = "user_id") val userId: Int,
  @Json(name = "deleted") val deleted: Boolean,
  @Json(name = "created_at") val createdAt: String,
  @Json(name = "updated_at") val updatedAt: String,
  @Json(name = "status") val status: String
): Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them, so changing one side alone shifts
   * every later value; deleted comes back true for any nonzero int, and the last three strings use
   * !! because they were written from non-null properties.
   */
  companion object CREATOR : Parcelable.Creator<Review> {
    override fun createFromParcel(parcel: Parcel): Review {
      return Review(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Review?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeInt(id)
      writeString(comment)
      writeInt(star)
      writeInt(listingId)
      writeInt(userId)
      // deleted is stored as 1 or 0 so that createFromParcel can compare it with zero.
      writeInt(if (deleted) 1 else 0)
      writeString(createdAt)
      writeString(updatedAt)
      writeString(status)
    }
  }
}
