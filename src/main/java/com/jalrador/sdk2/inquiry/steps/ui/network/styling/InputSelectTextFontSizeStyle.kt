package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Three optional measurements kept in a fixed order that the parcel code depends on.
 */
@JsonClass(generateAdapter = true)
class InputSelectTextFontSizeStyle(
    public val first: StyleElements.DPMeasurement?,

    public val second: StyleElements.DPMeasurement?,

    public val third: StyleElements.DPMeasurement?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field writes only 0, and a set one writes 1 and then its measurement. Example: with
     * first and second set and third null, this gives 1, data, 1, data, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.first?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        this.second?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        this.third?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputSelectTextFontSizeStyle> {
            override fun createFromParcel(parcel: Parcel): InputSelectTextFontSizeStyle {
                // Reads the flag and then the data for each field, in write order.
                return InputSelectTextFontSizeStyle(
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputSelectTextFontSizeStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
