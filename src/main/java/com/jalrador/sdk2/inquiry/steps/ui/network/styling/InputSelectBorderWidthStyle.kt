package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * One optional DPMeasurementSet kept as a Parcelable value.
 */
@JsonClass(generateAdapter = true)
class InputSelectBorderWidthStyle(
    public val value: StyleElements.DPMeasurementSet?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The 1/0 flag marks whether the set's data follows, so a null set takes only one int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.value?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputSelectBorderWidthStyle> {
            override fun createFromParcel(parcel: Parcel): InputSelectBorderWidthStyle {
                // Flag 0 yields null, and anything else reads the set.
                return InputSelectBorderWidthStyle(
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputSelectBorderWidthStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
