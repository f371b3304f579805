package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class LocalImageHeightStyle(@JvmField val height: Measurement?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            height.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalImageHeightStyle> = LocalImageHeightStyleCreator()
    }

    class LocalImageHeightStyleCreator : Parcelable.Creator<LocalImageHeightStyle> {
        override fun createFromParcel(parcel: Parcel): LocalImageHeightStyle {
            // The flag is read before the height, mirroring writeToParcel, and 0 leaves the height
            // null.
            return LocalImageHeightStyle(if (parcel.readInt() == 0) null else Measurement.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LocalImageHeightStyle?> = arrayOfNulls(size)
    }
}
