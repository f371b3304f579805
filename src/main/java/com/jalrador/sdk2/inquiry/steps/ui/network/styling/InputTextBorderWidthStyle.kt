package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class InputTextBorderWidthStyle(@JvmField val width: DPMeasurementSet?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            width.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InputTextBorderWidthStyle> = BorderWidthStyleCreator()
    }

    class BorderWidthStyleCreator : Parcelable.Creator<InputTextBorderWidthStyle> {
        override fun createFromParcel(parcel: Parcel): InputTextBorderWidthStyle {
            // The flag is read before the set, matching writeToParcel. A 0 flag gives a null
            // width.
            return InputTextBorderWidthStyle(if (parcel.readInt() == 0) null else DPMeasurementSet.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InputTextBorderWidthStyle?> = arrayOfNulls(size)
    }
}
