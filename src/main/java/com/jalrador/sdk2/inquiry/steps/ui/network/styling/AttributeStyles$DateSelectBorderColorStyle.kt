package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * A single optional ComplexElementColor.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$DateSelectBorderColorStyle`(
  val first: `StyleElements$ComplexElementColor`?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // A null color is written as the single int 0. Otherwise 1 is written, followed by the color's
    // data.
    if (first == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)

      first.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`AttributeStyles$DateSelectBorderColorStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$DateSelectBorderColorStyle`> {
    /**
     * Reads the presence flag first, then the color only when the flag is nonzero.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$DateSelectBorderColorStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$ComplexElementColor`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$DateSelectBorderColorStyle`?> {
      return arrayOfNulls<`AttributeStyles$DateSelectBorderColorStyle`>(size)
    }
  }
}
