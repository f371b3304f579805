package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Wraps one optional width set. When width is null, the parcel holds only a 0 flag.
 */
@JsonClass(generateAdapter = true)
class SelfieStepBorderWidth(
    val width: StyleElements.DPMeasurementSet?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelfieStepBorderWidth> {
        override fun createFromParcel(parcel: Parcel): SelfieStepBorderWidth {
            return SelfieStepBorderWidth(
                width = if (parcel.readInt() == 0) {
                    null
                } else {
                    StyleElements.DPMeasurementSet.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SelfieStepBorderWidth?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag is written first so that createFromParcel reads a DPMeasurementSet only when it
     * sees a flag other than 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            width.writeToParcel(parcel, flags)
        }
    }
}
