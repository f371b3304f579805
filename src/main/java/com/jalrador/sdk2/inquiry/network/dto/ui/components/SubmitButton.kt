/*
 * Describes a submit button component that Moshi builds from JSON and that Android passes through
 * a Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the same order: name
 * first, then for attributes and for styles a 0 or 1 flag, followed by the nested object only when
 * the flag is 1.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.ui.BasicButtonAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonSubmitComponentStyle

@JsonClass(generateAdapter = true)
internal class SubmitButton(
    override val name: String,
    override val attributes: BasicButtonAttributes?,
    override val styles: ButtonSubmitComponentStyle? = null,
) : Button, Parcelable {

    @Suppress("SpellCheckingInspection")
    companion object {
        const val type = "button_submit"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubmitButton> {
            // The !! on name makes a parcel holding a null string there throw; any flag other than
            // 0 means a nested object follows.
            override fun createFromParcel(source: Parcel) = SubmitButton(
                name = source.readString()!!,
                attributes = if (source.readInt() != 0) {
                    BasicButtonAttributes.CREATOR.createFromParcel(source)
                } else {
                    null
                },
                styles = if (source.readInt() != 0) {
                    ButtonSubmitComponentStyle.CREATOR.createFromParcel(source)
                } else {
                    null
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<SubmitButton?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Reordering or adding a field here needs the same change in createFromParcel, or every later
     * read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            if (attributes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                attributes.writeToParcel(this, flags)
            }
            if (styles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                styles.writeToParcel(this, flags)
            }
        }
    }
}
