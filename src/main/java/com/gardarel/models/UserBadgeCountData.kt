/*
 * Holds three badge counts as a value that Moshi can read and that can be passed as a Parcelable.
 * writeToParcel and CREATOR must use the same field order.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBadgeCountData(
  @Json(name = "reservations_tab") val reservationTabCount: Int,
  @Json(name = "messages_tab") val messagesTabCount: Int,
  @Json(name = "app_icon") val appIconCount: Int,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Fields are written as reservation, messages, then app icon. createFromParcel reads them by
    // position, so (3, 1, 4) round-trips only while both sides keep this order.
    dest.writeInt(reservationTabCount)
    dest.writeInt(messagesTabCount)
    dest.writeInt(appIconCount)
  }

  companion object {
    /**
     * A shared instance with every count at zero. All its fields are vals, so it can be reused.
     */
    val EMPTY = UserBadgeCountData(
      reservationTabCount = 0,
      messagesTabCount = 0,
      appIconCount = 0
    )

    @JvmField
    val CREATOR: Parcelable.Creator<UserBadgeCountData> = object : Parcelable.Creator<UserBadgeCountData> {
      override fun createFromParcel(parcel: Parcel) = UserBadgeCountData(parcel.readInt(), parcel.readInt(), parcel.readInt())
      override fun newArray(size: Int) = arrayOfNulls<UserBadgeCountData>(size)
    }
  }
}
