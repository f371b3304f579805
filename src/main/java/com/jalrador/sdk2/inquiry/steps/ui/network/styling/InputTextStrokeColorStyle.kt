package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class InputTextStrokeColorStyle(@JvmField val color: ComplexElementColor?) : Parcelable {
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
        @JvmField val CREATOR: Parcelable.Creator<InputTextStrokeColorStyle> = StrokeColorStyleCreator()
    }

    class StrokeColorStyleCreator : Parcelable.Creator<InputTextStrokeColorStyle> {
        override fun createFromParcel(parcel: Parcel): InputTextStrokeColorStyle {
            // The presence flag comes first and must match the write order. 0 yields a null color.
            return InputTextStrokeColorStyle(if (parcel.readInt() == 0) null else ComplexElementColor.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InputTextStrokeColorStyle?> = arrayOfNulls(size)
    }
}
