package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * Five optional slots, one more than the font size and line height styles. Its parcel layout is
 * one flag longer to match.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$ComplexTextBasedLetterSpacingStyle`(
  val first: `StyleElements$DPMeasurement`?,
  val second: `StyleElements$DPMeasurement`?,
  val third: `StyleElements$DPMeasurement`?,
  val fourth: `StyleElements$DPMeasurement`?,
  val fifth: `StyleElements$DPMeasurement`?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Every slot starts with a presence int: 0 means null with no payload, 1 means a DPMeasurement
    // follows. All five null gives five zero ints.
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
    // fifth is written last, so it must also be read last.
    if (fifth == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)

      fifth.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`AttributeStyles$ComplexTextBasedLetterSpacingStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$ComplexTextBasedLetterSpacingStyle`> {
    /**
     * The five reads mirror the five writes. Adding or removing a field means changing both sides
     * in the same position.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$ComplexTextBasedLetterSpacingStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$ComplexTextBasedLetterSpacingStyle`?> {
      return arrayOfNulls<`AttributeStyles$ComplexTextBasedLetterSpacingStyle`>(size)
    }
  }
}
