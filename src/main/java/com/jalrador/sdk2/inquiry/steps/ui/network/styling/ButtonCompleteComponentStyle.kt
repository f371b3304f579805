/*
 * Holds the optional per-attribute button styles read from JSON through a Moshi-generated adapter,
 * and exposes them through ComponentStyle as ready-to-use values. Each resolved getter walks from
 * a style to its base and then to that base's own base. Any missing link along the way yields
 * null. Colors come from helper calls on the base. The class is also Parcelable: writeToParcel
 * emits each of the fifteen styles as a presence flag followed by its payload, and CREATOR
 * rebuilds them in the same fixed order.
 */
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
 * Every constructor parameter is nullable, so the generated adapter can leave out any style
 * attribute the JSON lacks without failing. Every getter below tolerates that null.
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
     * The getters are computed on every access and hold no state of their own. A null style, or a
     * null base at either level, short-circuits to null through the safe calls.
     */
    override val resolvedPadding: StyleElements.DPSizeSet? get() = paddingStyle?.base?.base
    override val resolvedMargin: StyleElements.DPSizeSet? get() = marginStyle?.base?.base
    override val resolvedJustify: StyleElements.PositionType? get() = justifyStyle?.base?.base
    override val resolvedFontFamily: String? get() = fontFamilyStyle?.base?.base
    /**
     * Size-like values are exposed as the dp property of the innermost value, not as the value
     * object itself.
     */
    override val resolvedFontSize: Double? get() = fontSizeStyle?.base?.base?.dp
    override val resolvedFontWeight: StyleElements.FontWeight? get() = fontWeightStyle?.base?.base
    override val resolvedLetterSpacing: Double? get() = letterSpacingStyle?.base?.base?.dp
    override val resolvedLineHeight: Double? get() = lineHeightStyle?.base?.base?.dp
    /**
     * The color getters try preferredColor() first. Only if that gives null do they fall back to
     * the matching colorValue getter, which reads colorValue() from the same base. When the style
     * itself is null, both branches are null.
     */
    override val resolvedTextColor: Int? get() = textColorStyle?.base?.preferredColor() ?: textColorValue
    override val resolvedHeight: Double? get() = heightStyle?.base?.base?.dp
    override val resolvedWidth: Double? get() = widthStyle?.base?.base?.dp
    override val resolvedBackgroundColor: Int? get() = backgroundColorStyle?.base?.preferredColor() ?: backgroundColorValue
    override val resolvedBorderColor: Int? get() = borderColorStyle?.base?.preferredColor() ?: borderColorValue
    override val resolvedBorderRadius: Double? get() = borderRadiusStyle?.base?.base?.dp
    /**
     * Only the top side of the border width set is used. Other sides set in the style have no
     * effect on this value.
     */
    override val resolvedBorderWidth: Double? get() = borderWidthStyle?.base?.base?.top?.dp
    /**
     * This is the only getter here that never returns null. It uses rawColor() rather than
     * preferredColor(), and falls back to DefaultColors.BACKGROUND_COLOR when the style or its
     * base is missing.
     */
    override val backgroundColorOrDefault: Int get() = backgroundColorStyle?.base?.rawColor() ?: DefaultColors.BACKGROUND_COLOR
    /**
     * The raw variants read rawColor() directly, with no fallback.
     */
    override val textColorRaw: Int? get() = textColorStyle?.base?.rawColor()
    override val borderColorRaw: Int? get() = borderColorStyle?.base?.rawColor()
    /**
     * The colorValue variants double as the fallbacks for the resolved colors above.
     */
    override val textColorValue: Int? get() = textColorStyle?.base?.colorValue()
    override val backgroundColorValue: Int? get() = backgroundColorStyle?.base?.colorValue()
    override val borderColorValue: Int? get() = borderColorStyle?.base?.colorValue()


    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each style is preceded by a 0/1 flag telling whether it is present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order of these blocks is the parcel layout. CREATOR reads flags and payloads in the
        // same sequence, so moving, adding or removing a block here without the same change there
        // shifts every later read.
        if (paddingStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Because the properties are vals, the null check smart-casts them, and the nested
            // style can write its own payload with the same flags.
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
            // This is the last field written, matching the last argument read in createFromParcel.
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
                // Kotlin evaluates the arguments in the order they are written, so each readInt()
                // consumes that field's flag just before its payload is read. For example, a
                // parcel starting 0, 1, followed by margin data gives a null padding and a margin
                // built by ButtonBasedMarginStyle.CREATOR. Any flag other than 0 counts as
                // present.
                return ButtonCompleteComponentStyle(paddingStyle = if (parcel.readInt() == 0) null else ButtonBasedPaddingStyle.CREATOR.createFromParcel(parcel), marginStyle = if (parcel.readInt() == 0) null else ButtonBasedMarginStyle.CREATOR.createFromParcel(parcel), justifyStyle = if (parcel.readInt() == 0) null else ButtonBasedJustifyStyle.CREATOR.createFromParcel(parcel), fontFamilyStyle = if (parcel.readInt() == 0) null else ButtonBasedFontFamilyStyle.CREATOR.createFromParcel(parcel), fontSizeStyle = if (parcel.readInt() == 0) null else ButtonBasedFontSizeStyle.CREATOR.createFromParcel(parcel), fontWeightStyle = if (parcel.readInt() == 0) null else ButtonBasedFontWeightStyle.CREATOR.createFromParcel(parcel), letterSpacingStyle = if (parcel.readInt() == 0) null else ButtonBasedLetterSpacingStyle.CREATOR.createFromParcel(parcel), lineHeightStyle = if (parcel.readInt() == 0) null else ButtonBasedLineHeightStyle.CREATOR.createFromParcel(parcel), textColorStyle = if (parcel.readInt() == 0) null else ButtonBasedTextColorStyle.CREATOR.createFromParcel(parcel), heightStyle = if (parcel.readInt() == 0) null else ButtonBasedHeightStyle.CREATOR.createFromParcel(parcel), widthStyle = if (parcel.readInt() == 0) null else ButtonBasedWidthStyle.CREATOR.createFromParcel(parcel), backgroundColorStyle = if (parcel.readInt() == 0) null else ButtonBasedBackgroundColorStyle.CREATOR.createFromParcel(parcel), borderColorStyle = if (parcel.readInt() == 0) null else ButtonBasedBorderColorStyle.CREATOR.createFromParcel(parcel), borderRadiusStyle = if (parcel.readInt() == 0) null else ButtonBasedBorderRadiusStyle.CREATOR.createFromParcel(parcel), borderWidthStyle = if (parcel.readInt() == 0) null else ButtonBasedBorderWidthStyle.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ButtonCompleteComponentStyle?> {
                // Android uses this to allocate typed arrays when unparceling, with every slot
                // starting as null.
                return arrayOfNulls(size)
            }
        }
    }
}
