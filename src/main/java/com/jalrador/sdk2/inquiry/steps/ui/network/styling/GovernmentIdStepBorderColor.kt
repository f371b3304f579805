package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Holds the border color for each state: normal, active, error and disabled. Any of them may be
 * absent.
 */
@JsonClass(generateAdapter = true)
internal class GovernmentIdStepBorderColor(
  val borderColor: StyleElements.SimpleElementColor?,
  val activeColor: StyleElements.SimpleElementColor?,
  val errorColor: StyleElements.SimpleElementColor?,
  val disabledColor: StyleElements.SimpleElementColor?
) : Parcelable {
  override fun describeContents() = 0

  /**
   * The write order is borderColor, activeColor, errorColor, disabledColor. It must stay the same
   * as the argument order in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (borderColor == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      borderColor.writeToParcel(dest, flags)
    }
    if (activeColor == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      activeColor.writeToParcel(dest, flags)
    }
    if (errorColor == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      errorColor.writeToParcel(dest, flags)
    }
    if (disabledColor == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      disabledColor.writeToParcel(dest, flags)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<GovernmentIdStepBorderColor> = object : Parcelable.Creator<GovernmentIdStepBorderColor> {
      // All four fields share the SimpleElementColor creator. If the order drifts from
      // writeToParcel, the state colors are exchanged silently instead of failing.
      override fun createFromParcel(parcel: Parcel) = GovernmentIdStepBorderColor(
          if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepBorderColor?>(size)
    }
  }
}
