package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Two optional colors carried as one Parcelable value.
 */
@JsonClass(generateAdapter = true)
class InputRadioGroupTextColorStyle(
    public val first: StyleElements.SimpleElementColor?,

    public val second: StyleElements.SimpleElementColor?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each color is preceded by a flag. 0 means null and nothing else is written, while 1 means
     * the color's own data follows.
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
        val CREATOR = object : Parcelable.Creator<InputRadioGroupTextColorStyle> {
            // Any flag other than 0 is treated as present, and reads must follow the write order
            // exactly.
            override fun createFromParcel(parcel: Parcel): InputRadioGroupTextColorStyle {
                return InputRadioGroupTextColorStyle(
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputRadioGroupTextColorStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
