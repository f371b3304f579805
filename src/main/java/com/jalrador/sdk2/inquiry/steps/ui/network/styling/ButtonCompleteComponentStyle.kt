package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedBackgroundColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedBorderColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedBorderRadiusStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedBorderWidthStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedFontFamilyStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedFontSizeStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedFontWeightStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedHeightStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedJustifyStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedLetterSpacingStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedLineHeightStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedMarginStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedPaddingStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedTextColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedWidthStyle
import componentstyles.ComponentStyle
import componentstyles.DefaultColors

/**
 * Moshi builds the JSON adapter for this class. Every style is nullable, so a style absent from
 * the JSON is null. Each accessor below then returns null, except backgroundColorOrDefault().
 */
@JsonClass(generateAdapter = true)
class ButtonCompleteComponentStyle(
    val paddingStyle: ButtonBasedPaddingStyle?,
    val marginStyle: ButtonBasedMarginStyle?,
    val justifyStyle: ButtonBasedJustifyStyle?,
    val fontFamilyStyle: ButtonBasedFontFamilyStyle?,
    val fontSizeStyle: ButtonBasedFontSizeStyle?,
    val fontWeightStyle: ButtonBasedFontWeightStyle?,
    val letterSpacingStyle: ButtonBasedLetterSpacingStyle?,
    val lineHeightStyle: ButtonBasedLineHeightStyle?,
    val textColorStyle: ButtonBasedTextColorStyle?,
    val heightStyle: ButtonBasedHeightStyle?,
    val widthStyle: ButtonBasedWidthStyle?,
    val backgroundColorStyle: ButtonBasedBackgroundColorStyle?,
    val borderColorStyle: ButtonBasedBorderColorStyle?,
    val borderRadiusStyle: ButtonBasedBorderRadiusStyle?,
    val borderWidthStyle: ButtonBasedBorderWidthStyle?,
) : Parcelable, ComponentStyle {
    /**
     * Accessors only unwrap the nested value. A null at any level yields null, with no default
     * applied.
     */
    override fun padding(): StyleElements.DPSizeSet? {
        return paddingStyle?.value?.value
    }
    override fun fontFamily(): String? {
        return fontFamilyStyle?.value?.value
    }
    override fun width(): Double? {
        return widthStyle?.value?.value?.amount
    }
    override fun justify(): StyleElements.PositionType? {
        return justifyStyle?.value?.value
    }
    override fun letterSpacing(): Double? {
        return letterSpacingStyle?.value?.value?.amount
    }
    /**
     * An explicit override wins. Without one, this falls to the secondary color from
     * backgroundColorValue(). It returns null only when the style or both colors are missing.
     */
    override fun backgroundColorOrFallback(): Int? {
        return backgroundColorStyle?.value?.colorOverride() ?: backgroundColorValue()
    }
    override fun backgroundColorOrDefault(): Int? {
        // This differs from backgroundColorOrFallback(). It uses the primary color and falls back
        // to DefaultColors.defaultColor, not to the secondary color. So a missing background style
        // still yields that default.
        return backgroundColorStyle?.value?.primaryColor() ?: DefaultColors.defaultColor
    }
    override fun textColor(): Int? {
        return textColorStyle?.value?.primaryColor()
    }
    override fun fontWeight(): StyleElements.FontWeight? {
        return fontWeightStyle?.value?.value
    }
    override fun borderWidth(): Double? {
        // Border width wraps its amount one level deeper than the other size styles.
        return borderWidthStyle?.value?.value?.value?.amount
    }
    override fun borderColor(): Int? {
        return borderColorStyle?.value?.primaryColor()
    }
    override fun height(): Double? {
        return heightStyle?.value?.value?.amount
    }
    /**
     * The ...Value() accessors return the secondary color. textColor() and borderColor() return
     * the primary one.
     */
    override fun textColorValue(): Int? {
        return textColorStyle?.value?.secondaryColor()
    }
    override fun borderColorOrFallback(): Int? {
        return borderColorStyle?.value?.colorOverride() ?: borderColorValue()
    }
    override fun margin(): StyleElements.DPSizeSet? {
        return marginStyle?.value?.value
    }
    /**
     * Same precedence as the background and border fallbacks: override first, then the secondary
     * color.
     */
    override fun textColorOrFallback(): Int? {
        return textColorStyle?.value?.colorOverride() ?: textColorValue()
    }
    override fun borderRadius(): Double? {
        return borderRadiusStyle?.value?.value?.amount
    }
    override fun backgroundColorValue(): Int? {
        return backgroundColorStyle?.value?.secondaryColor()
    }
    override fun lineHeight(): Double? {
        return lineHeightStyle?.value?.value?.amount
    }
    override fun fontSize(): Double? {
        return fontSizeStyle?.value?.value?.amount
    }
    override fun borderColorValue(): Int? {
        return borderColorStyle?.value?.secondaryColor()
    }

    /**
     * Zero because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each style is preceded by a 0/1 flag telling whether it is present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fifteen styles are written in a fixed order, from padding to border width.
        // createFromParcel reads them back in that same order. Adding or moving a style means
        // changing both places together.
        if (paddingStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paddingStyle.writeToParcel(out, flags)
        }
        if (marginStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            marginStyle.writeToParcel(out, flags)
        }
        if (justifyStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            justifyStyle.writeToParcel(out, flags)
        }
        if (fontFamilyStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fontFamilyStyle.writeToParcel(out, flags)
        }
        if (fontSizeStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fontSizeStyle.writeToParcel(out, flags)
        }
        if (fontWeightStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fontWeightStyle.writeToParcel(out, flags)
        }
        if (letterSpacingStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            letterSpacingStyle.writeToParcel(out, flags)
        }
        if (lineHeightStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lineHeightStyle.writeToParcel(out, flags)
        }
        if (textColorStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            textColorStyle.writeToParcel(out, flags)
        }
        if (heightStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            heightStyle.writeToParcel(out, flags)
        }
        if (widthStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            widthStyle.writeToParcel(out, flags)
        }
        if (backgroundColorStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            backgroundColorStyle.writeToParcel(out, flags)
        }
        if (borderColorStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderColorStyle.writeToParcel(out, flags)
        }
        if (borderRadiusStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderRadiusStyle.writeToParcel(out, flags)
        }
        if (borderWidthStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderWidthStyle.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonCompleteComponentStyle> = object : Parcelable.Creator<ButtonCompleteComponentStyle> {
            override fun createFromParcel(parcel: Parcel): ButtonCompleteComponentStyle {
                // Arguments are read in the order they appear in this call. Each readInt()
                // consumes the presence flag written for that style, so this sequence must stay
                // the same as the one in writeToParcel. Reordering either side shifts every later
                // field onto the wrong bytes.
                return ButtonCompleteComponentStyle(paddingStyle = if (parcel.readInt() == 0) null else ButtonBasedPaddingStyle.CREATOR.createFromParcel(parcel), marginStyle = if (parcel.readInt() == 0) null else ButtonBasedMarginStyle.CREATOR.createFromParcel(parcel), justifyStyle = if (parcel.readInt() == 0) null else ButtonBasedJustifyStyle.CREATOR.createFromParcel(parcel), fontFamilyStyle = if (parcel.readInt() == 0) null else ButtonBasedFontFamilyStyle.CREATOR.createFromParcel(parcel), fontSizeStyle = if (parcel.readInt() == 0) null else ButtonBasedFontSizeStyle.CREATOR.createFromParcel(parcel), fontWeightStyle = if (parcel.readInt() == 0) null else ButtonBasedFontWeightStyle.CREATOR.createFromParcel(parcel), letterSpacingStyle = if (parcel.readInt() == 0) null else ButtonBasedLetterSpacingStyle.CREATOR.createFromParcel(parcel), lineHeightStyle = if (parcel.readInt() == 0) null else ButtonBasedLineHeightStyle.CREATOR.createFromParcel(parcel), textColorStyle = if (parcel.readInt() == 0) null else ButtonBasedTextColorStyle.CREATOR.createFromParcel(parcel), heightStyle = if (parcel.readInt() == 0) null else ButtonBasedHeightStyle.CREATOR.createFromParcel(parcel), widthStyle = if (parcel.readInt() == 0) null else ButtonBasedWidthStyle.CREATOR.createFromParcel(parcel), backgroundColorStyle = if (parcel.readInt() == 0) null else ButtonBasedBackgroundColorStyle.CREATOR.createFromParcel(parcel), borderColorStyle = if (parcel.readInt() == 0) null else ButtonBasedBorderColorStyle.CREATOR.createFromParcel(parcel), borderRadiusStyle = if (parcel.readInt() == 0) null else ButtonBasedBorderRadiusStyle.CREATOR.createFromParcel(parcel), borderWidthStyle = if (parcel.readInt() == 0) null else ButtonBasedBorderWidthStyle.CREATOR.createFromParcel(parcel))
            }

            // Slots start as null; the framework fills them as it reads each element.
            override fun newArray(size: Int): Array<ButtonCompleteComponentStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
