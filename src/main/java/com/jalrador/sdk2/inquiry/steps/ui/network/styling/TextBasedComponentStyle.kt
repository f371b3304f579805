/*
 * Holds nine optional text style attributes and flattens them into an Android Parcel and back.
 * Each attribute is written as an int flag, 0 when absent and 1 when present, and the attribute's
 * own parcel data follows only when it is present. createFromParcel reads flags and values in
 * exactly the order writeToParcel writes them, so the two must change together. fontName reaches
 * the font through the fontFamily attribute.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true tells Moshi to use a dedicated adapter class for this type instead of
 * reflection.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * Every property may be null, and the flag scheme below keeps each null as null after a round trip
 * through a Parcel.
 */
class TextBasedComponentStyle(
    val margin: AttributeStyles.TextBasedMarginStyle?,
    val justify: AttributeStyles.TextBasedJustifyStyle?,
    val fontFamily: AttributeStyles.TextBasedFontFamilyStyle?,
    val fontSize: AttributeStyles.TextBasedFontSizeStyle?,
    val fontWeight: AttributeStyles.TextBasedFontWeightStyle?,
    val letterSpacing: AttributeStyles.TextBasedLetterSpacingStyle?,
    val lineHeight: AttributeStyles.TextBasedLineHeightStyle?,
    val textColor: AttributeStyles.TextBasedTextColorStyle?,
    val secondaryTextColor: AttributeStyles.TextBasedTextColorStyle?
) : Parcelable {
    /**
     * Returning 0 flags no special contents, such as file descriptors, in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag comes before the payload. For example, with margin null and justify set, the
        // parcel gets 0, then 1, then justify's data, and nothing for margin.
        if (margin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            margin.writeToParcel(out, flags)
        }

        if (justify == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            justify.writeToParcel(out, flags)
        }

        if (fontFamily == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fontFamily.writeToParcel(out, flags)
        }

        if (fontSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fontSize.writeToParcel(out, flags)
        }

        if (fontWeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fontWeight.writeToParcel(out, flags)
        }

        if (letterSpacing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            letterSpacing.writeToParcel(out, flags)
        }

        if (lineHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lineHeight.writeToParcel(out, flags)
        }

        if (textColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            textColor.writeToParcel(out, flags)
        }

        // secondaryTextColor has the same type as textColor, so both are written and read in the
        // TextBasedTextColorStyle parcel format.
        if (secondaryTextColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryTextColor.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TextBasedComponentStyle> = object : Parcelable.Creator<TextBasedComponentStyle> {
            override fun createFromParcel(parcel: Parcel): TextBasedComponentStyle {
                // Named arguments are evaluated in the order they are written, which matches the
                // write order; reordering them would read one attribute's bytes as another's.
                return TextBasedComponentStyle(
                    margin = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedMarginStyle.CREATOR.createFromParcel(parcel)
                    },
                    justify = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedJustifyStyle.CREATOR.createFromParcel(parcel)
                    },
                    fontFamily = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedFontFamilyStyle.CREATOR.createFromParcel(parcel)
                    },
                    fontSize = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedFontSizeStyle.CREATOR.createFromParcel(parcel)
                    },
                    fontWeight = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedFontWeightStyle.CREATOR.createFromParcel(parcel)
                    },
                    letterSpacing = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedLetterSpacingStyle.CREATOR.createFromParcel(parcel)
                    },
                    lineHeight = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedLineHeightStyle.CREATOR.createFromParcel(parcel)
                    },
                    textColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedTextColorStyle.CREATOR.createFromParcel(parcel)
                    },
                    secondaryTextColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.TextBasedTextColorStyle.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            // This supports Parcel reading of typed arrays of this class, with every slot starting
            // as null.
            override fun newArray(size: Int): Array<TextBasedComponentStyle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The result is null when fontFamily or its inner fontFamily is null; otherwise it is that
     * inner value's base.
     */
    val fontName get() = fontFamily?.fontFamily?.base
}
