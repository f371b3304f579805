package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Holds one optional ComplexElementColor, and a null value comes back as null after the parcel
 * round trip.
 */
@JsonClass(generateAdapter = true)
class InputSelectBorderColorStyle(
    public val value: StyleElements.ComplexElementColor?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 1 then the color's data, or just 0 when there is no color.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.value?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputSelectBorderColorStyle> {
            // Must read exactly what writeToParcel wrote, with the flag before the data.
            override fun createFromParcel(parcel: Parcel): InputSelectBorderColorStyle {
                return InputSelectBorderColorStyle(
                    if (parcel.readInt() == 0) null else StyleElements.ComplexElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputSelectBorderColorStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
