package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class LocalImageFillColorStyle(@JvmField val first: SimpleElementColor?, @JvmField val second: SimpleElementColor?) : Parcelable {
    override fun describeContents() = 0

    /**
     * first is written before second. The creator reads them in that order, so both sides must
     * change together.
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
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalImageFillColorStyle> = LocalImageFillColorStyleCreator()
    }

    class LocalImageFillColorStyleCreator : Parcelable.Creator<LocalImageFillColorStyle> {
        override fun createFromParcel(parcel: Parcel): LocalImageFillColorStyle {
            // Each slot costs one flag read, plus a color read when the flag is nonzero.
            return LocalImageFillColorStyle(
                if (parcel.readInt() == 0) null else SimpleElementColor.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else SimpleElementColor.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<LocalImageFillColorStyle?> = arrayOfNulls(size)
    }
}
