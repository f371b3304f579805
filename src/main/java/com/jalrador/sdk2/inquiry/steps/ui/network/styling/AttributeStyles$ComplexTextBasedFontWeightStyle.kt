package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * Up to four FontWeightContainer values, any of which may be null.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$ComplexTextBasedFontWeightStyle`(
  val first: `StyleElements$FontWeightContainer`?,
  val second: `StyleElements$FontWeightContainer`?,
  val third: `StyleElements$FontWeightContainer`?,
  val fourth: `StyleElements$FontWeightContainer`?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Each slot is written as an int flag (0 for null, 1 otherwise), followed by the element's
    // data only when the flag is 1. If only second is set, the output is 0, 1, <second>, 0, 0.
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
    /**
     * This must stay a static field, or the creator cannot be found when unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<`AttributeStyles$ComplexTextBasedFontWeightStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$ComplexTextBasedFontWeightStyle`> {
    /**
     * The element type is fixed by position and is not stored in the parcel. The reads must
     * therefore run in exactly the write order.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$ComplexTextBasedFontWeightStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$FontWeightContainer`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$FontWeightContainer`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$FontWeightContainer`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$FontWeightContainer`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$ComplexTextBasedFontWeightStyle`?> {
      return arrayOfNulls<`AttributeStyles$ComplexTextBasedFontWeightStyle`>(size)
    }
  }
}
