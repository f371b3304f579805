package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class InputSelectTextLineHeightStyle(@JvmField val first: DPMeasurement?, @JvmField val second: DPMeasurement?, @JvmField val third: DPMeasurement?) : Parcelable {
    override fun describeContents() = 0

    /**
     * If first is null and second and third are set, the parcel holds 0, 1, second's data, 1,
     * third's data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (first == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            first.writeToParcel(out, flags)
        }
        if (second == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            second.writeToParcel(out, flags)
        }
        if (third == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            third.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InputSelectTextLineHeightStyle> = LineHeightStyleCreator()
    }

    class LineHeightStyleCreator : Parcelable.Creator<InputSelectTextLineHeightStyle> {
        override fun createFromParcel(parcel: Parcel): InputSelectTextLineHeightStyle {
            // The flags and values are read back in the same order they were written, and a 0 flag
            // yields null for that slot.
            return InputSelectTextLineHeightStyle(
                if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<InputSelectTextLineHeightStyle?> = arrayOfNulls(size)
    }
}
