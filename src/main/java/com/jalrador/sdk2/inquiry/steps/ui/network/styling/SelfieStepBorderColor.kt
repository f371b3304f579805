package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Wraps one optional color. When color is null, the parcel holds a single 0 flag and nothing else.
 */
@JsonClass(generateAdapter = true)
class SelfieStepBorderColor(
    val color: StyleElements.SimpleElementColor?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelfieStepBorderColor> {
        override fun createFromParcel(parcel: Parcel): SelfieStepBorderColor {
            return SelfieStepBorderColor(
                color = if (parcel.readInt() == 0) {
                    null
                } else {
                    StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<SelfieStepBorderColor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag comes before the color data so that createFromParcel can tell null apart from a
     * present color.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            color.writeToParcel(parcel, flags)
        }
    }
}
