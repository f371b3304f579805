package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * One optional measurement, parcelled as a presence flag plus its data.
 */
@JsonClass(generateAdapter = true)
class InputSelectBorderRadiusStyle(
    public val value: StyleElements.DPMeasurement?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a set value writes 1 followed by the measurement, and a null one writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.value?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputSelectBorderRadiusStyle> {
            // Null is restored when the flag reads 0.
            override fun createFromParcel(parcel: Parcel): InputSelectBorderRadiusStyle {
                return InputSelectBorderRadiusStyle(
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputSelectBorderRadiusStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
