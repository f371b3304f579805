package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class InputSelectTextLetterSpacingStyle(@JvmField val first: DPMeasurement?, @JvmField val second: DPMeasurement?, @JvmField val third: DPMeasurement?) : Parcelable {
    override fun describeContents() = 0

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
        @JvmField val CREATOR: Parcelable.Creator<InputSelectTextLetterSpacingStyle> = LetterSpacingStyleCreator()
    }

    class LetterSpacingStyleCreator : Parcelable.Creator<InputSelectTextLetterSpacingStyle> {
        override fun createFromParcel(parcel: Parcel): InputSelectTextLetterSpacingStyle {
            // Reads must follow the write order exactly. Any nonzero flag counts as present, and a
            // null slot uses up only its four-byte flag.
            return InputSelectTextLetterSpacingStyle(
                if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        /**
         * arrayOfNulls leaves every slot null until the caller fills it.
         */
        override fun newArray(size: Int): Array<InputSelectTextLetterSpacingStyle?> = arrayOfNulls(size)
    }
}
