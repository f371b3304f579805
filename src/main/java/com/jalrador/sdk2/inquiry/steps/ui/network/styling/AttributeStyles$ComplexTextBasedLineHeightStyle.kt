package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * Four optional DPMeasurement slots, parceled in declaration order behind presence flags.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$ComplexTextBasedLineHeightStyle`(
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
    // Write 0 and skip the payload for null, or write 1 and then the measurement. For example,
    // only fourth set gives 0, 0, 0, 1, <fourth>.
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
    val CREATOR: Parcelable.Creator<`AttributeStyles$ComplexTextBasedLineHeightStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$ComplexTextBasedLineHeightStyle`> {
    /**
     * Arguments evaluate in order, so each flag is read just before its own slot. This order must
     * match writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$ComplexTextBasedLineHeightStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$ComplexTextBasedLineHeightStyle`?> {
      return arrayOfNulls<`AttributeStyles$ComplexTextBasedLineHeightStyle`>(size)
    }
  }
}
