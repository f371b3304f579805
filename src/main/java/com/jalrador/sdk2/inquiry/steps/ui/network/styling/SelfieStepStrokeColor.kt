package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SelfieStepStrokeColor(
    val primaryColor: StyleElements.SimpleElementColor?,
    val secondaryColor: StyleElements.SimpleElementColor?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * There are two flag-prefixed slots, primary then secondary. A null color still writes its 0
     * flag so the reader stays aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (primaryColor != null) {
            dest.writeInt(1)
            primaryColor.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (secondaryColor != null) {
            dest.writeInt(1)
            secondaryColor.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    public class SelfieStepStrokeColorCreator : Parcelable.Creator<SelfieStepStrokeColor> {
        override fun createFromParcel(source: Parcel): SelfieStepStrokeColor {
            val primaryColor = if (source.readInt() == 0) {
                null
            } else {
                StyleElements.SimpleElementColor.CREATOR.createFromParcel(source)
            }
            // The secondary flag is read only after the primary color's data has been fully
            // consumed, matching the write order.
            val secondaryColor = if (source.readInt() == 0) {
                null
            } else {
                StyleElements.SimpleElementColor.CREATOR.createFromParcel(source)
            }
            return SelfieStepStrokeColor(primaryColor, secondaryColor)
        }

        override fun newArray(size: Int): Array<SelfieStepStrokeColor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelfieStepStrokeColor> = SelfieStepStrokeColorCreator()
    }
}
