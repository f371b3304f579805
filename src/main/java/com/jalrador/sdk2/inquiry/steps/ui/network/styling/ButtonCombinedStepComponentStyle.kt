/*
 * Holds the button styling that arrives as JSON and can be passed between Android components
 * through a Parcel. Each of the fifteen nullable fields wraps a value under two levels of `base`,
 * and the `resolved*` getters unwrap them into plain sizes, colors, fonts and positions for the
 * `ComponentStyle` interface. Colors go through a preferred-then-value chain, with a fixed default
 * only for `backgroundColorOrDefault`. `writeToParcel` and `CREATOR.createFromParcel` must walk
 * the fields in the same order as the constructor parameters, or every later field is read from
 * the wrong bytes.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import componentstyles.ComponentStyle
import componentstyles.DefaultColors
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
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPSizeSet
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.FontWeight
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.PositionType
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class, and each property may be absent independently,
 * so every consumer must handle null at each level.
 */
@JsonClass(generateAdapter = true)
class ButtonCombinedStepComponentStyle(
    val padding: ButtonBasedPaddingStyle?,
    val margin: ButtonBasedMarginStyle?,
    val justify: ButtonBasedJustifyStyle?,
    val fontFamily: ButtonBasedFontFamilyStyle?,
    val fontSize: ButtonBasedFontSizeStyle?,
    val fontWeight: ButtonBasedFontWeightStyle?,
    val letterSpacing: ButtonBasedLetterSpacingStyle?,
    val lineHeight: ButtonBasedLineHeightStyle?,
    val textColor: ButtonBasedTextColorStyle?,
    val height: ButtonBasedHeightStyle?,
    val width: ButtonBasedWidthStyle?,
    val backgroundColor: ButtonBasedBackgroundColorStyle?,
    val borderColor: ButtonBasedBorderColorStyle?,
    val borderRadius: ButtonBasedBorderRadiusStyle?,
    val borderWidth: ButtonBasedBorderWidthStyle?,
) : Parcelable, ComponentStyle {
    /**
     * Each resolved getter yields null if the field is null or if either nested `base` is null, so
     * a partly filled style never throws here.
     */
    override val resolvedPadding: StyleElements.DPSizeSet? get() = padding?.base?.base
    override val resolvedMargin: StyleElements.DPSizeSet? get() = margin?.base?.base
    override val resolvedJustify: StyleElements.PositionType? get() = justify?.base?.base
    override val resolvedFontFamily: String? get() = fontFamily?.base?.base
    /**
     * Size fields end in an object whose `dp` value is exposed as a Double, so a font size stored
     * under that wrapper as 14 resolves to 14.0.
     */
    override val resolvedFontSize: Double? get() = fontSize?.base?.base?.dp
    override val resolvedFontWeight: StyleElements.FontWeight? get() = fontWeight?.base?.base
    override val resolvedLetterSpacing: Double? get() = letterSpacing?.base?.base?.dp
    override val resolvedLineHeight: Double? get() = lineHeight?.base?.base?.dp
    /**
     * `preferredColor()` is tried first, and only when it yields null does this fall back to
     * `textColorValue`, which reads `colorValue()` from the same base; a missing `textColor` gives
     * null on both paths.
     */
    override val resolvedTextColor: Int? get() = textColor?.base?.preferredColor() ?: textColorValue
    override val resolvedHeight: Double? get() = height?.base?.base?.dp
    override val resolvedWidth: Double? get() = width?.base?.base?.dp
    /**
     * Same two-step chain as the text color, using `backgroundColorValue` as the fallback.
     */
    override val resolvedBackgroundColor: Int? get() = backgroundColor?.base?.preferredColor() ?: backgroundColorValue
    override val resolvedBorderColor: Int? get() = borderColor?.base?.preferredColor() ?: borderColorValue
    override val resolvedBorderRadius: Double? get() = borderRadius?.base?.base?.dp
    /**
     * Border width comes from the `top` entry of its size set alone, so a style with top 2 and
     * left 4 resolves to 2.0 no matter what the other sides hold.
     */
    override val resolvedBorderWidth: Double? get() = borderWidth?.base?.base?.top?.dp
    /**
     * Unlike the other color getters this never returns null: a missing field, base or raw color
     * falls back to `DefaultColors.BACKGROUND_COLOR`.
     */
    override val backgroundColorOrDefault: Int get() = backgroundColor?.base?.rawColor() ?: DefaultColors.BACKGROUND_COLOR
    /**
     * The raw getters skip the preferred-color step and expose `rawColor()` directly, for callers
     * that need that value without the fallback chain.
     */
    override val textColorRaw: Int? get() = textColor?.base?.rawColor()
    override val borderColorRaw: Int? get() = borderColor?.base?.rawColor()
    /**
     * These feed the fallback branch of the resolved color getters above, so changing them also
     * changes what those getters return.
     */
    override val textColorValue: Int? get() = textColor?.base?.colorValue()
    override val backgroundColorValue: Int? get() = backgroundColor?.base?.colorValue()
    override val borderColorValue: Int? get() = borderColor?.base?.colorValue()


    /**
     * Returns 0, which tells Android the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each field is written as an int presence flag, 0 for null and 1 for present, followed by
     * that field's own parcel data only when present. For example, with padding null and margin
     * set, the parcel starts 0, 1, then the margin bytes, then the justify flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field writes only its flag, so the reader must check the flag before calling the
        // nested creator.
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Kotlin smart-casts the `val` to non-null in this branch, so the nested style writes
            // its own data straight after the flag.
            padding.writeToParcel(parcel, flags)
        }
        if (margin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            margin.writeToParcel(parcel, flags)
        }
        if (justify == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            justify.writeToParcel(parcel, flags)
        }
        if (fontFamily == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fontFamily.writeToParcel(parcel, flags)
        }
        if (fontSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fontSize.writeToParcel(parcel, flags)
        }
        if (fontWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fontWeight.writeToParcel(parcel, flags)
        }
        if (letterSpacing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            letterSpacing.writeToParcel(parcel, flags)
        }
        if (lineHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lineHeight.writeToParcel(parcel, flags)
        }
        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textColor.writeToParcel(parcel, flags)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            height.writeToParcel(parcel, flags)
        }
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            width.writeToParcel(parcel, flags)
        }
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundColor.writeToParcel(parcel, flags)
        }
        if (borderColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderColor.writeToParcel(parcel, flags)
        }
        if (borderRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderRadius.writeToParcel(parcel, flags)
        }
        if (borderWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Border width is the last entry, so the parcel ends here; any field added later has
            // to go at the same position in both this method and `createFromParcel`.
            borderWidth.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ButtonCombinedStepComponentStyle> {
            // Arguments are evaluated in order, each reading its flag and then, if the flag is not
            // 0, the nested style's data. Any non-zero flag counts as present, and the order
            // matches the constructor parameters and `writeToParcel` exactly.
            override fun createFromParcel(parcel: Parcel): ButtonCombinedStepComponentStyle {
                return ButtonCombinedStepComponentStyle(
                    if (parcel.readInt() == 0) null else ButtonBasedPaddingStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedMarginStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedJustifyStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedFontFamilyStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedFontSizeStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedFontWeightStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedLetterSpacingStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedLineHeightStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedTextColorStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedHeightStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedWidthStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedBackgroundColorStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedBorderColorStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedBorderRadiusStyle.CREATOR
                        .createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ButtonBasedBorderWidthStyle.CREATOR
                        .createFromParcel(parcel),
                )
            }

            // Builds an array of the requested size with every slot null, for Android to fill when
            // it unparcels arrays of this type.
            override fun newArray(size: Int): Array<ButtonCombinedStepComponentStyle?> =
                arrayOfNulls(size)
        }
    }
}
