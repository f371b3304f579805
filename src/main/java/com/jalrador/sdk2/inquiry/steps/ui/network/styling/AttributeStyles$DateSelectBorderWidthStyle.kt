package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * A single optional DPMeasurementSet.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$DateSelectBorderWidthStyle`(
  val first: `StyleElements$DPMeasurementSet`?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Null is written as the int 0 alone. Otherwise 1 is written, then the set's own data. No type
    // name is stored, so the reader must use the DPMeasurementSet creator.
    if (first == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)

      first.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`AttributeStyles$DateSelectBorderWidthStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$DateSelectBorderWidthStyle`> {
    /**
     * Any nonzero flag is treated as present; only 0 yields null.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$DateSelectBorderWidthStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurementSet`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$DateSelectBorderWidthStyle`?> {
      return arrayOfNulls<`AttributeStyles$DateSelectBorderWidthStyle`>(size)
    }
  }
}
