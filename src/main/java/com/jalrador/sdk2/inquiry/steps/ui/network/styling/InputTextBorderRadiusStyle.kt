package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class InputTextBorderRadiusStyle(@JvmField val radius: DPMeasurement?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (radius == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            radius.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InputTextBorderRadiusStyle> = BorderRadiusStyleCreator()
    }

    class BorderRadiusStyleCreator : Parcelable.Creator<InputTextBorderRadiusStyle> {
        override fun createFromParcel(parcel: Parcel): InputTextBorderRadiusStyle {
            // The flag is read first, just as it was written, and 0 means no radius.
            return InputTextBorderRadiusStyle(if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InputTextBorderRadiusStyle?> = arrayOfNulls(size)
    }
}
