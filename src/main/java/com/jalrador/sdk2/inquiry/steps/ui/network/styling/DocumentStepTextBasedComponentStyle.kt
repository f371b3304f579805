package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Holds three optional text containers: header, body and footer. Each is parcelled as a 0/1
 * presence flag followed by its content, in that order.
 */
@JsonClass(generateAdapter = true)
internal class DocumentStepTextBasedComponentStyle(
  val headerStyle: StepTextBasedComponentStyleContainer?,
  val bodyStyle: StepTextBasedComponentStyleContainer?,
  val footerStyle: StepTextBasedComponentStyleContainer?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (headerStyle == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      headerStyle.writeToParcel(dest, flags)
    }
    if (bodyStyle == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      bodyStyle.writeToParcel(dest, flags)
    }
    if (footerStyle == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      footerStyle.writeToParcel(dest, flags)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<DocumentStepTextBasedComponentStyle> = object : Parcelable.Creator<DocumentStepTextBasedComponentStyle> {
      // All three arguments use the same creator. Reading them in a different order from
      // writeToParcel would swap the styles silently rather than fail.
      override fun createFromParcel(parcel: Parcel) = DocumentStepTextBasedComponentStyle(
          if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int) = arrayOfNulls<DocumentStepTextBasedComponentStyle?>(size)
    }
  }
}
