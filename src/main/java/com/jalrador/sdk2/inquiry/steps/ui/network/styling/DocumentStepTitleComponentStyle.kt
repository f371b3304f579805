package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Holds the title and subtitle text containers. DocumentStepStyle reads them for
 * resolveTitleTextStyle and resolveSubtitleStyle.
 */
@JsonClass(generateAdapter = true)
internal class DocumentStepTitleComponentStyle(
  val textStyle: StepTextBasedComponentStyleContainer?,
  val subtitleStyle: StepTextBasedComponentStyleContainer?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (textStyle == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      textStyle.writeToParcel(dest, flags)
    }
    if (subtitleStyle == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      subtitleStyle.writeToParcel(dest, flags)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<DocumentStepTitleComponentStyle> = object : Parcelable.Creator<DocumentStepTitleComponentStyle> {
      // Both fields share one type. A mismatch with the write order would swap title and subtitle
      // without any error.
      override fun createFromParcel(parcel: Parcel) = DocumentStepTitleComponentStyle(
          if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int) = arrayOfNulls<DocumentStepTitleComponentStyle?>(size)
    }
  }
}
