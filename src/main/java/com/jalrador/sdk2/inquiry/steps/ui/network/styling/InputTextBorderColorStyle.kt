package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class InputTextBorderColorStyle(@JvmField val color: ComplexElementColor?) : Parcelable {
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
        @JvmField val CREATOR: Parcelable.Creator<InputTextBorderColorStyle> = BorderColorStyleCreator()
    }

    class BorderColorStyleCreator : Parcelable.Creator<InputTextBorderColorStyle> {
        override fun createFromParcel(parcel: Parcel): InputTextBorderColorStyle {
            // This must read the flag first, matching writeToParcel. A 0 flag produces a null
            // color.
            return InputTextBorderColorStyle(if (parcel.readInt() == 0) null else ComplexElementColor.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InputTextBorderColorStyle?> = arrayOfNulls(size)
    }
}
