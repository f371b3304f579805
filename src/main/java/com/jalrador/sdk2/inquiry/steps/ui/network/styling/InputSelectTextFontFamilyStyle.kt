package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import json.JsonClass

/**
 * Three optional font names, each parcelled as a presence flag followed by its data when present.
 */
@JsonClass(generateAdapter = true)
class InputSelectTextFontFamilyStyle(
    public val first: StyleElements.FontName?,

    public val second: StyleElements.FontName?,

    public val third: StyleElements.FontName?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is first, second, third. Adding or moving a field means changing createFromParcel the
     * same way.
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
        val CREATOR = object : Parcelable.Creator<InputSelectTextFontFamilyStyle> {
            override fun createFromParcel(parcel: Parcel): InputSelectTextFontFamilyStyle {
                // A nonzero flag makes the next bytes a FontName, and a zero flag makes that slot
                // null.
                return InputSelectTextFontFamilyStyle(
                    if (parcel.readInt() == 0) null else StyleElements.FontName.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.FontName.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.FontName.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<InputSelectTextFontFamilyStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
