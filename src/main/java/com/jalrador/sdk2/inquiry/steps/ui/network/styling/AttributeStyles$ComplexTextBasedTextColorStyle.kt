package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * Four optional ComplexElementColor slots; any may be null.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$ComplexTextBasedTextColorStyle`(
  val first: `StyleElements$ComplexElementColor`?,
  val second: `StyleElements$ComplexElementColor`?,
  val third: `StyleElements$ComplexElementColor`?,
  val fourth: `StyleElements$ComplexElementColor`?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Each slot gets a presence int before its data: 0 for null with nothing after it, 1 followed
    // by the color's data. With first and third set, the output is 1, <first>, 0, 1, <third>, 0.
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
     * This must be a static field for the platform to locate the creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<`AttributeStyles$ComplexTextBasedTextColorStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$ComplexTextBasedTextColorStyle`> {
    /**
     * Reads run left to right in the same order as the writes. A mismatch would decode bytes under
     * the wrong slot.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$ComplexTextBasedTextColorStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$ComplexElementColor`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$ComplexElementColor`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$ComplexElementColor`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$ComplexElementColor`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$ComplexTextBasedTextColorStyle`?> {
      return arrayOfNulls<`AttributeStyles$ComplexTextBasedTextColorStyle`>(size)
    }
  }
}
