package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class LocalImageMarginStyle(@JvmField val margin: DPMeasurementSet?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (margin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            margin.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalImageMarginStyle> = LocalImageMarginStyleCreator()
    }

    class LocalImageMarginStyleCreator : Parcelable.Creator<LocalImageMarginStyle> {
        override fun createFromParcel(parcel: Parcel): LocalImageMarginStyle {
            // This reads the flag and then, only when the flag is nonzero, the set, mirroring
            // writeToParcel.
            return LocalImageMarginStyle(
                if (parcel.readInt() == 0) null else DPMeasurementSet.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<LocalImageMarginStyle?> = arrayOfNulls(size)
    }
}
