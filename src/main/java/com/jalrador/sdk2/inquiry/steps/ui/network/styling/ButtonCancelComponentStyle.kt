/*
 * Describes the styling of a cancel-style button, built by Moshi from JSON and passed between
 * Android components as a Parcelable. Each of the fifteen optional attribute styles is unwrapped
 * through two nested `base` steps into the resolved values that ComponentStyle exposes. Sizes
 * resolve to their `dp` value. Colors try `preferredColor()` first and then fall back to
 * `colorValue()`. `writeToParcel` and `ParcelCreator.createFromParcel` walk the same fields in the
 * same order, so each side must be changed together with the other.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import componentstyles.ComponentStyle
import componentstyles.DefaultColors
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time and maps JSON keys to the constructor
 * parameter names. Every parameter is nullable, so a key that is absent or null leaves that
 * attribute null instead of failing.
 */
@JsonClass(generateAdapter = true)
class ButtonCancelComponentStyle(
    val padding: AttributeStyles.ButtonBasedPaddingStyle?,
    val margin: AttributeStyles.ButtonBasedMarginStyle?,
    val justify: AttributeStyles.ButtonBasedJustifyStyle?,
    val fontFamily: AttributeStyles.ButtonBasedFontFamilyStyle?,
    val fontSize: AttributeStyles.ButtonBasedFontSizeStyle?,
    val fontWeight: AttributeStyles.ButtonBasedFontWeightStyle?,
    val letterSpacing: AttributeStyles.ButtonBasedLetterSpacingStyle?,
    val lineHeight: AttributeStyles.ButtonBasedLineHeightStyle?,
    val textColor: AttributeStyles.ButtonBasedTextColorStyle?,
    val height: AttributeStyles.ButtonBasedHeightStyle?,
    val width: AttributeStyles.ButtonBasedWidthStyle?,
    val backgroundColor: AttributeStyles.ButtonBasedBackgroundColorStyle?,
    val borderColor: AttributeStyles.ButtonBasedBorderColorStyle?,
    val borderRadius: AttributeStyles.ButtonBasedBorderRadiusStyle?,
    val borderWidth: AttributeStyles.ButtonBasedBorderWidthStyle?
) : Parcelable, ComponentStyle {
    /**
     * Each resolved value walks `attribute?.base?.base`. A null at any step yields null, which
     * tells the consumer that the attribute is not styled here.
     */
    override val resolvedPadding: StyleElements.DPSizeSet? get() = padding?.base?.base
    override val resolvedMargin: StyleElements.DPSizeSet? get() = margin?.base?.base
    override val resolvedJustify: StyleElements.PositionType? get() = justify?.base?.base
    override val resolvedFontFamily: String? get() = fontFamily?.base?.base
    /**
     * The inner size object is reduced to its `dp` Double. A null size at any step gives a null
     * font size, not zero.
     */
    override val resolvedFontSize: Double? get() = fontSize?.base?.base?.dp
    override val resolvedFontWeight: StyleElements.FontWeight? get() = fontWeight?.base?.base
    override val resolvedLetterSpacing: Double? get() = letterSpacing?.base?.base?.dp
    override val resolvedLineHeight: Double? get() = lineHeight?.base?.base?.dp
    /**
     * Resolution has two steps: `preferredColor()` on the attribute's base, then `textColorValue`
     * below, which calls `colorValue()` on the same base. For example, if `preferredColor()`
     * returns null and `colorValue()` returns a color, that color is used. If `textColor` itself
     * is null, both steps give null.
     */
    override val resolvedTextColor: Int? get() = textColor?.base?.preferredColor() ?: textColorValue
    override val resolvedHeight: Double? get() = height?.base?.base?.dp
    override val resolvedWidth: Double? get() = width?.base?.base?.dp
    override val resolvedBackgroundColor: Int? get() = backgroundColor?.base?.preferredColor() ?: backgroundColorValue
    override val resolvedBorderColor: Int? get() = borderColor?.base?.preferredColor() ?: borderColorValue
    override val resolvedBorderRadius: Double? get() = borderRadius?.base?.base?.dp
    /**
     * Only the `top` side of the border-width size set is read. A set with different per-side
     * widths therefore resolves to its top width alone.
     */
    override val resolvedBorderWidth: Double? get() = borderWidth?.base?.base?.top?.dp
    /**
     * This is the one non-nullable color here. When `backgroundColor` is missing or `rawColor()`
     * gives null, it falls back to `DefaultColors.BACKGROUND_COLOR`.
     */
    override val backgroundColorOrDefault: Int get() = backgroundColor?.base?.rawColor() ?: DefaultColors.BACKGROUND_COLOR
    /**
     * The raw getters call `rawColor()` directly and skip the preferred-then-value fallback used
     * by the resolved colors.
     */
    override val textColorRaw: Int? get() = textColor?.base?.rawColor()
    override val borderColorRaw: Int? get() = borderColor?.base?.rawColor()
    /**
     * These `colorValue()` getters are the fallback step of the matching resolved color getters
     * above. Changing one changes that resolved color too.
     */
    override val textColorValue: Int? get() = textColor?.base?.colorValue()
    override val backgroundColorValue: Int? get() = backgroundColor?.base?.colorValue()
    override val borderColorValue: Int? get() = borderColor?.base?.colorValue()


    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable style is preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Padding is written first. `createFromParcel` reads fields in exactly this order, so
        // reordering or adding a field here needs the same change there.
        if (padding == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Because `padding` is a `val`, the null check smart-casts it to non-null here. The
            // caller's `flags` are passed through to the nested style unchanged.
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
        // This is the last field written. The reader consumes exactly fifteen presence flags, one
        // for each field above, in the same sequence.
        if (borderWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderWidth.writeToParcel(out, flags)
        }
    }

    /**
     * Rebuilds the style by reading each presence flag and then, if it is set, the nested style.
     * The fields are read in the order `writeToParcel` wrote them.
     */
    class ParcelCreator : Parcelable.Creator<ButtonCancelComponentStyle> {
        override fun createFromParcel(parcel: Parcel): ButtonCancelComponentStyle {
            return ButtonCancelComponentStyle(
                padding = if (parcel.readInt() == 0) {
                    // A flag of 0 means the field was null when written. Any other value is
                    // treated as present.
                    null
                } else {
                    // The next flag is only read from the right place if the nested CREATOR reads
                    // back exactly what the nested `writeToParcel` wrote.
                    AttributeStyles.ButtonBasedPaddingStyle.CREATOR.createFromParcel(parcel)
                },
                margin = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedMarginStyle.CREATOR.createFromParcel(parcel)
                },
                justify = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedJustifyStyle.CREATOR.createFromParcel(parcel)
                },
                fontFamily = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedFontFamilyStyle.CREATOR.createFromParcel(parcel)
                },
                fontSize = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedFontSizeStyle.CREATOR.createFromParcel(parcel)
                },
                fontWeight = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedFontWeightStyle.CREATOR.createFromParcel(parcel)
                },
                letterSpacing = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedLetterSpacingStyle.CREATOR.createFromParcel(parcel)
                },
                lineHeight = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedLineHeightStyle.CREATOR.createFromParcel(parcel)
                },
                textColor = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedTextColorStyle.CREATOR.createFromParcel(parcel)
                },
                height = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedHeightStyle.CREATOR.createFromParcel(parcel)
                },
                width = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedWidthStyle.CREATOR.createFromParcel(parcel)
                },
                backgroundColor = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedBackgroundColorStyle.CREATOR.createFromParcel(parcel)
                },
                borderColor = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedBorderColorStyle.CREATOR.createFromParcel(parcel)
                },
                borderRadius = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedBorderRadiusStyle.CREATOR.createFromParcel(parcel)
                },
                borderWidth = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This is the final field. After it, the parcel's position sits just past
                    // everything this style wrote.
                    AttributeStyles.ButtonBasedBorderWidthStyle.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as `Parcelable.Creator`
         * allows.
         */
        override fun newArray(size: Int): Array<ButtonCancelComponentStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ButtonCancelComponentStyle> = ParcelCreator()
    }
}
