package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Two optional colors. In the parcel each is a flag, then its data when the flag is 1.
 */
@JsonClass(generateAdapter = true)
class InputSelectStrokeColorStyle(
    public val first: StyleElements.SimpleElementColor?,

    public val second: StyleElements.SimpleElementColor?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with both set this writes 1, the first's data, 1, the second's data. With both null
     * it writes just 0, 0.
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
        val CREATOR = object : Parcelable.Creator<InputSelectStrokeColorStyle> {
            // Read order must stay first then second to match the writes.
            override fun createFromParcel(parcel: Parcel): InputSelectStrokeColorStyle {
                return InputSelectStrokeColorStyle(
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputSelectStrokeColorStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
