package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Wraps a single optional color so it can be parcelled or left null.
 */
@JsonClass(generateAdapter = true)
class InputSelectBackgroundColorStyle(
    public val value: StyleElements.SimpleElementColor?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null value costs only the 0 flag. Otherwise 1 precedes the color's data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.value?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputSelectBackgroundColorStyle> {
            // Reads the flag first, and a nonzero flag means the color's data follows.
            override fun createFromParcel(parcel: Parcel): InputSelectBackgroundColorStyle {
                return InputSelectBackgroundColorStyle(
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputSelectBackgroundColorStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
