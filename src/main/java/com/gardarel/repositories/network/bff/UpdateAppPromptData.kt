/*
 * Holds whether an update prompt can be dismissed, where null means not stated. It is read from
 * JSON by the generated Moshi adapter and carried as a Parcelable. When dismissable is null, the
 * parcel gets a 0 flag.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdateAppPromptData(@Json(name = "dismissable") val dismissable: Boolean?) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    if (dismissable == null) {
      writeInt(0)
    } else {
      SafeParcelWriter.writeBoolean(parcel, 1, dismissable)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<UpdateAppPromptData> {
      // The first int is read as a flag, and 0 gives null. Otherwise the next int is read, and any
      // nonzero value means true.
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        UpdateAppPromptData(
            dismissable = if (readInt() == 0) null else readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<UpdateAppPromptData?> = arrayOfNulls(size)
    }
  }
}
