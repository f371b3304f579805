package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * A single optional DPMeasurement.
 */
@JsonClass(generateAdapter = true)
class `AttributeStyles$DateSelectBorderRadiusStyle`(
  val first: `StyleElements$DPMeasurement`?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // For null, only the int 0 is written. Otherwise 1 is written, then the measurement's data,
    // which the reader decodes directly with its creator.
    if (first == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)

      first.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`AttributeStyles$DateSelectBorderRadiusStyle`> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<`AttributeStyles$DateSelectBorderRadiusStyle`> {
    /**
     * The flag is read before the payload, mirroring writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel) = `AttributeStyles$DateSelectBorderRadiusStyle`(
        if (parcel.readInt() == 0) null else `StyleElements$DPMeasurement`.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<`AttributeStyles$DateSelectBorderRadiusStyle`?> {
      return arrayOfNulls<`AttributeStyles$DateSelectBorderRadiusStyle`>(size)
    }
  }
}
