/*
 * Holds the style of a submit button as fifteen optional attribute styles, filled from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. The resolved
 * properties required by ComponentStyle reduce each attribute to a plain value by following its
 * nested base chain, turning sizes into dp doubles and colors into ints. writeToParcel and
 * createFromParcel must walk the fields in the same order, each behind a presence flag, so that a
 * parcel written by one is read back field by field by the other.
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
 * Every attribute is nullable; a null one makes each resolved property derived from it null too,
 * except backgroundColorOrDefault, which falls back to a default.
 */
@JsonClass(generateAdapter = true)
class ButtonSubmitComponentStyle(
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
    val borderWidth: ButtonBasedBorderWidthStyle?
) : ComponentStyle, Parcelable {
    /**
     * Each resolved size or position reads base twice; a null at either level, or a null
     * attribute, makes the result null instead of throwing.
     */
    override val resolvedPadding: StyleElements.DPSizeSet? get() = padding?.base?.base
    override val resolvedMargin: StyleElements.DPSizeSet? get() = margin?.base?.base
    override val resolvedJustify: StyleElements.PositionType? get() = justify?.base?.base
    override val resolvedFontFamily: String? get() = fontFamily?.base?.base
    /**
     * Sizes are handed on as their dp Double; letter spacing, line height, height, width and
     * border radius follow the same pattern.
     */
    override val resolvedFontSize: Double? get() = fontSize?.base?.base?.dp
    override val resolvedFontWeight: StyleElements.FontWeight? get() = fontWeight?.base?.base
    override val resolvedLetterSpacing: Double? get() = letterSpacing?.base?.base?.dp
    override val resolvedLineHeight: Double? get() = lineHeight?.base?.base?.dp
    /**
     * Colors go one level deep, not two: preferredColor() wins, and only when it returns null does
     * the value fall back to textColorValue, which reads colorValue() from the same base. If
     * textColor itself is null both sides are null, so the result is null.
     */
    override val resolvedTextColor: Int? get() = textColor?.base?.preferredColor() ?: textColorValue
    override val resolvedHeight: Double? get() = height?.base?.base?.dp
    override val resolvedWidth: Double? get() = width?.base?.base?.dp
    /**
     * Same fallback as text color; unlike backgroundColorOrDefault, this can still be null.
     */
    override val resolvedBackgroundColor: Int? get() = backgroundColor?.base?.preferredColor() ?: backgroundColorValue
    override val resolvedBorderColor: Int? get() = borderColor?.base?.preferredColor() ?: borderColorValue
    override val resolvedBorderRadius: Double? get() = borderRadius?.base?.base?.dp
    /**
     * Border width keeps only the top edge of the size set, so any other edge widths do not reach
     * the resolved value.
     */
    override val resolvedBorderWidth: Double? get() = borderWidth?.base?.base?.top?.dp
    /**
     * Uses rawColor() rather than the preferred or value forms, and never returns null: a missing
     * background color or a null raw color gives DefaultColors.BACKGROUND_COLOR.
     */
    override val backgroundColorOrDefault: Int get() = backgroundColor?.base?.rawColor() ?: DefaultColors.BACKGROUND_COLOR
    /**
     * Raw colors skip the fallback chain and stay null when the attribute is absent.
     */
    override val textColorRaw: Int? get() = textColor?.base?.rawColor()
    override val borderColorRaw: Int? get() = borderColor?.base?.rawColor()
    /**
     * These three value properties feed the resolved color fallbacks above, so changing them also
     * changes the resolved colors.
     */
    override val textColorValue: Int? get() = textColor?.base?.colorValue()
    override val backgroundColorValue: Int? get() = backgroundColor?.base?.colorValue()
    override val borderColorValue: Int? get() = borderColor?.base?.colorValue()


    /**
     * Zero tells the Parcelable machinery that the written content holds no special objects such
     * as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each style is preceded by a presence flag: 0 for null, 1 when written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written before the nested style's own data, and createFromParcel reads the
        // flag first, so both methods must keep the same field order as the constructor list.
        if (padding == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested styles write themselves with the same flags, so the layout of their data is
            // set by their own writeToParcel and CREATOR.
            padding.writeToParcel(out, flags)
        }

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

        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            height.writeToParcel(out, flags)
        }

        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            width.writeToParcel(out, flags)
        }

        if (backgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            backgroundColor.writeToParcel(out, flags)
        }

        if (borderColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderColor.writeToParcel(out, flags)
        }

        if (borderRadius == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderRadius.writeToParcel(out, flags)
        }

        // borderWidth is written last, matching the last read in createFromParcel; adding,
        // removing or reordering a field on one side only puts every later read out of step.
        if (borderWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderWidth.writeToParcel(out, flags)
        }
    }

    @Suppress("LocalVariableName")
    companion object CREATOR : Parcelable.Creator<ButtonSubmitComponentStyle> {
        /**
         * Named arguments are evaluated in the order written, which is the parcel order, so each
         * readInt consumes the flag that precedes that field; any nonzero flag counts as present.
         * For example, a style with only margin set is written as 0, 1, the margin data, then
         * thirteen 0s; reading gives padding null, builds margin from its data, and leaves every
         * later field null.
         */
        override fun createFromParcel(_in: Parcel): ButtonSubmitComponentStyle {
            return ButtonSubmitComponentStyle(
                padding = if (_in.readInt() == 0) null else ButtonBasedPaddingStyle.CREATOR.createFromParcel(_in),
                margin = if (_in.readInt() == 0) null else ButtonBasedMarginStyle.CREATOR.createFromParcel(_in),
                justify = if (_in.readInt() == 0) null else ButtonBasedJustifyStyle.CREATOR.createFromParcel(_in),
                fontFamily = if (_in.readInt() == 0) null else ButtonBasedFontFamilyStyle.CREATOR.createFromParcel(_in),
                fontSize = if (_in.readInt() == 0) null else ButtonBasedFontSizeStyle.CREATOR.createFromParcel(_in),
                fontWeight = if (_in.readInt() == 0) null else ButtonBasedFontWeightStyle.CREATOR.createFromParcel(_in),
                letterSpacing = if (_in.readInt() == 0) null else ButtonBasedLetterSpacingStyle.CREATOR.createFromParcel(_in),
                lineHeight = if (_in.readInt() == 0) null else ButtonBasedLineHeightStyle.CREATOR.createFromParcel(_in),
                textColor = if (_in.readInt() == 0) null else ButtonBasedTextColorStyle.CREATOR.createFromParcel(_in),
                height = if (_in.readInt() == 0) null else ButtonBasedHeightStyle.CREATOR.createFromParcel(_in),
                width = if (_in.readInt() == 0) null else ButtonBasedWidthStyle.CREATOR.createFromParcel(_in),
                backgroundColor = if (_in.readInt() == 0) null else ButtonBasedBackgroundColorStyle.CREATOR.createFromParcel(_in),
                borderColor = if (_in.readInt() == 0) null else ButtonBasedBorderColorStyle.CREATOR.createFromParcel(_in),
                borderRadius = if (_in.readInt() == 0) null else ButtonBasedBorderRadiusStyle.CREATOR.createFromParcel(_in),
                borderWidth = if (_in.readInt() == 0) null else ButtonBasedBorderWidthStyle.CREATOR.createFromParcel(_in)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects for building typed arrays.
         */
        override fun newArray(size: Int): Array<ButtonSubmitComponentStyle?> {
            return arrayOfNulls(size)
        }
    }
}
