package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class InputSelectTextFontWeightStyle(@JvmField val first: FontWeightContainer?, @JvmField val second: FontWeightContainer?, @JvmField val third: FontWeightContainer?) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order is first, second, then third. createFromParcel reads in the same order, so
     * reordering either side shifts every later field.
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
        @JvmField val CREATOR: Parcelable.Creator<InputSelectTextFontWeightStyle> = FontWeightStyleCreator()
    }

    class FontWeightStyleCreator : Parcelable.Creator<InputSelectTextFontWeightStyle> {
        override fun createFromParcel(parcel: Parcel): InputSelectTextFontWeightStyle {
            return InputSelectTextFontWeightStyle(
                if (parcel.readInt() == 0) null else FontWeightContainer.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else FontWeightContainer.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else FontWeightContainer.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<InputSelectTextFontWeightStyle?> = arrayOfNulls(size)
    }
}
