/*
 * Describes a text component with required text and optional hidden and disabled conditions, built
 * by Moshi from JSON and carried across a Parcel. Both Text and its nested Attributes write each
 * nullable field as a 0 or 1 flag, followed by the value when it is present. Their CREATOR
 * companions read the fields back in the same order. The Text companion also holds the type
 * constant.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle

@JsonClass(generateAdapter = true)
internal class Text(
    override val name: String,
    override val attributes: Attributes?,
    val styles: TextBasedComponentStyle? = null,
) : UiComponentConfig, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The flag lets createFromParcel tell a null attributes from a present one. Attributes are
        // written inline, so their bytes sit before the styles flag and must be read first.
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        if (styles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            styles.writeToParcel(parcel, flags)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<Text> {
        const val type = "text"

        override fun createFromParcel(parcel: Parcel): Text {
            return Text(
                name = parcel.readString()!!,
                attributes = if (parcel.readInt() != 0) {
                    Text.Attributes.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                styles = if (parcel.readInt() != 0) {
                    TextBasedComponentStyle.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<Text?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * text is required, while hidden and disabled default to null, so the JSON may omit them.
     */
    @JsonClass(generateAdapter = true)
    class Attributes(
        val text: String,
        val hidden: JsonLogicBoolean? = null,
        val disabled: JsonLogicBoolean? = null,
    ) : UiComponentAttributes, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            if (hidden == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                hidden.writeToParcel(parcel, flags)
            }
            if (disabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                disabled.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Attributes> {
            /**
             * For example, a parcel holding "Hi", 0, 1 and then a JsonLogicBoolean yields text
             * "Hi", a null hidden and a set disabled.
             */
            override fun createFromParcel(parcel: Parcel): Attributes {
                return Attributes(
                    text = parcel.readString()!!,
                    hidden = if (parcel.readInt() != 0) {
                        JsonLogicBoolean.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    disabled = if (parcel.readInt() != 0) {
                        JsonLogicBoolean.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )
            }

            override fun newArray(size: Int): Array<Attributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
