package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Three optional colors, first, second and third, each independently nullable and parcelled in
 * that order.
 */
@JsonClass(generateAdapter = true)
class InputSelectTextColorStyle(
    public val first: StyleElements.SimpleElementColor?,

    public val second: StyleElements.SimpleElementColor?,

    public val third: StyleElements.SimpleElementColor?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field writes 1 plus its data, or 0 alone when null. Example: with only third set this
     * gives 0, 0, 1, then the third color's data.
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
        val CREATOR = object : Parcelable.Creator<InputSelectTextColorStyle> {
            override fun createFromParcel(parcel: Parcel): InputSelectTextColorStyle {
                // The three reads must mirror the three writes, and a flag of 0 leaves that slot
                // null.
                return InputSelectTextColorStyle(
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputSelectTextColorStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
