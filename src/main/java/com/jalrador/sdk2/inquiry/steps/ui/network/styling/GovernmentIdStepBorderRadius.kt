package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Holds separate top, middle and bottom radii, each optional and independent of the others.
 */
@JsonClass(generateAdapter = true)
internal class GovernmentIdStepBorderRadius(
  val topRadius: StyleElements.DPMeasurement?,
  val middleRadius: StyleElements.DPMeasurement?,
  val bottomRadius: StyleElements.DPMeasurement?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (topRadius == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      topRadius.writeToParcel(dest, flags)
    }
    if (middleRadius == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      middleRadius.writeToParcel(dest, flags)
    }
    if (bottomRadius == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      bottomRadius.writeToParcel(dest, flags)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<GovernmentIdStepBorderRadius> = object : Parcelable.Creator<GovernmentIdStepBorderRadius> {
      // The reads follow the top, middle, bottom order used in writeToParcel. All three share one
      // type, so a reordering would swap radii without any error.
      override fun createFromParcel(parcel: Parcel) = GovernmentIdStepBorderRadius(
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepBorderRadius?>(size)
    }
  }
}
