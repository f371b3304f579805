package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.r_2

@r_2(generateAdapter = true)
class LocalImageJustifyStyle(@JvmField val justify: Position?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (justify == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            justify.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalImageJustifyStyle> = LocalImageJustifyStyleCreator()
    }

    class LocalImageJustifyStyleCreator : Parcelable.Creator<LocalImageJustifyStyle> {
        override fun createFromParcel(parcel: Parcel): LocalImageJustifyStyle {
            // The flag is read first to match the write order. A 0 flag yields a null justify.
            return LocalImageJustifyStyle(if (parcel.readInt() == 0) null else Position.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LocalImageJustifyStyle?> = arrayOfNulls(size)
    }
}
