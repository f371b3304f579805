package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * Four optional DPMeasurement slots. Each is parceled in declaration order behind an int presence
 * flag.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$ComplexTextBasedFontSizeStyle`(
  val first: `StyleElements$DPMeasurement`?,
  val second: `StyleElements$DPMeasurement`?,
  val third: `StyleElements$DPMeasurement`?,
  val fourth: `StyleElements$DPMeasurement`?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // A flag of 0 means null, and nothing more is written for that slot. A flag of 1 means the
    // measurement's own data follows. With all four null, the parcel holds only 0, 0, 0, 0.
    if (first == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)

      first.writeToParcel(out, flags)
    }
    if (second == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)

      second.writeToParcel(out, flags)
    }
    if (third == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)

      third.writeToParcel(out, flags)
    }
    if (fourth == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)

      fourth.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`AttributeStyles$ComplexTextBasedFontSizeStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$ComplexTextBasedFontSizeStyle`> {
    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the write order.
     * Reordering either side misaligns every later slot.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$ComplexTextBasedFontSizeStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$ComplexTextBasedFontSizeStyle`?> {
      return arrayOfNulls<`AttributeStyles$ComplexTextBasedFontSizeStyle`>(size)
    }
  }
}
