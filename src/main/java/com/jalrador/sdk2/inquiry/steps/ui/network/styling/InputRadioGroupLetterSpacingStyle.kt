package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Two optional measurements sent through a Parcel. Each is written as a presence flag followed by
 * its own data, so both methods must keep the same field order.
 */
@JsonClass(generateAdapter = true)
class InputRadioGroupLetterSpacingStyle(
    public val first: StyleElements.DPMeasurement?,

    public val second: StyleElements.DPMeasurement?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with first null and second set, this writes 0, then 1, then the second's data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.first?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        this.second?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputRadioGroupLetterSpacingStyle> {
            override fun createFromParcel(parcel: Parcel): InputRadioGroupLetterSpacingStyle {
                return InputRadioGroupLetterSpacingStyle(
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputRadioGroupLetterSpacingStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
