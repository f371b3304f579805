package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Holds two optional measurements. In the parcel each one is a flag, 1 when present and 0 when
 * null, followed by its data only when present.
 */
@JsonClass(generateAdapter = true)
class InputRadioGroupLineHeightStyle(
    public val first: StyleElements.DPMeasurement?,

    public val second: StyleElements.DPMeasurement?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel. Swapping first and second would read each
     * value into the other's slot.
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
        val CREATOR = object : Parcelable.Creator<InputRadioGroupLineHeightStyle> {
            override fun createFromParcel(parcel: Parcel): InputRadioGroupLineHeightStyle {
                return InputRadioGroupLineHeightStyle(
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputRadioGroupLineHeightStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
