package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class InputTextBackgroundColorStyle(@JvmField val color: ComplexElementColor?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            color.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InputTextBackgroundColorStyle> = BackgroundColorStyleCreator()
    }

    class BackgroundColorStyleCreator : Parcelable.Creator<InputTextBackgroundColorStyle> {
        override fun createFromParcel(parcel: Parcel): InputTextBackgroundColorStyle {
            // The flag is read before the color, mirroring writeToParcel, and 0 gives a null
            // color.
            return InputTextBackgroundColorStyle(if (parcel.readInt() == 0) null else ComplexElementColor.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InputTextBackgroundColorStyle?> = arrayOfNulls(size)
    }
}
