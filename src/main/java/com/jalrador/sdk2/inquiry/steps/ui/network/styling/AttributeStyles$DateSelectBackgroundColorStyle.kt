package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * Two slots of different types, so their order in the parcel matters.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$DateSelectBackgroundColorStyle`(
  val first: `StyleElements$ComplexElementColor`?,
  val second: `StyleElements$SimpleElementColor`?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // first always goes before second. The reader decodes position one with the
    // ComplexElementColor creator and position two with the SimpleElementColor creator, so
    // swapping them would parse data with the wrong type.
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
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`AttributeStyles$DateSelectBackgroundColorStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$DateSelectBackgroundColorStyle`> {
    /**
     * Flag then payload for each slot, in the same order as writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$DateSelectBackgroundColorStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$ComplexElementColor`.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else `StyleElements$SimpleElementColor`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$DateSelectBackgroundColorStyle`?> {
      return arrayOfNulls<`AttributeStyles$DateSelectBackgroundColorStyle`>(size)
    }
  }
}
