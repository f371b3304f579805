/*
 * Holds the optional per-attribute styles of a button action component, resolves them into the
 * plain values that ComponentStyle exposes, and carries them across an Android Parcel. Each
 * resolved getter walks a nullable chain down to a base value and yields null when any link is
 * missing. Color getters are the exception: they fall back to a second color reading, and the
 * background has a fixed default. The parcel format writes one int presence flag per field,
 * followed by that field's own data when it is present. createFromParcel reads the fifteen fields
 * back in the same order, so the writer and the reader must always change together.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import componentstyles.ComponentStyle
import componentstyles.DefaultColors

/**
 * Moshi builds the JSON adapter from these constructor parameters. Every parameter is nullable, so
 * any attribute may be absent from the JSON and simply stays null.
 */
@JsonClass(generateAdapter = true)
class ButtonActionComponentStyle(
    val paddingStyle: AttributeStyles.ButtonBasedPaddingStyle?,
    val marginStyle: AttributeStyles.ButtonBasedMarginStyle?,
    val justifyStyle: AttributeStyles.ButtonBasedJustifyStyle?,
    val fontFamilyStyle: AttributeStyles.ButtonBasedFontFamilyStyle?,
    val fontSizeStyle: AttributeStyles.ButtonBasedFontSizeStyle?,
    val fontWeightStyle: AttributeStyles.ButtonBasedFontWeightStyle?,
    val letterSpacingStyle: AttributeStyles.ButtonBasedLetterSpacingStyle?,
    val lineHeightStyle: AttributeStyles.ButtonBasedLineHeightStyle?,
    val textColorStyle: AttributeStyles.ButtonBasedTextColorStyle?,
    val heightStyle: AttributeStyles.ButtonBasedHeightStyle?,
    val widthStyle: AttributeStyles.ButtonBasedWidthStyle?,
    val backgroundColorStyle: AttributeStyles.ButtonBasedBackgroundColorStyle?,
    val borderColorStyle: AttributeStyles.ButtonBasedBorderColorStyle?,
    val borderRadiusStyle: AttributeStyles.ButtonBasedBorderRadiusStyle?,
    val borderWidthStyle: AttributeStyles.ButtonBasedBorderWidthStyle?,
) : Parcelable, ComponentStyle {
    /**
     * These getters are computed again on every access rather than cached. A null style or a null
     * base gives null, which callers read as "attribute not set".
     */
    override val resolvedPadding: StyleElements.DPSizeSet? get() = paddingStyle?.base?.base
    override val resolvedMargin: StyleElements.DPSizeSet? get() = marginStyle?.base?.base
    override val resolvedJustify: StyleElements.PositionType? get() = justifyStyle?.base?.base
    override val resolvedFontFamily: String? get() = fontFamilyStyle?.base?.base
    /**
     * Size-like attributes are exposed as the Double held in their value's dp property, again null
     * if any step of the chain is missing.
     */
    override val resolvedFontSize: Double? get() = fontSizeStyle?.base?.base?.dp
    override val resolvedFontWeight: StyleElements.FontWeight? get() = fontWeightStyle?.base?.base
    override val resolvedLetterSpacing: Double? get() = letterSpacingStyle?.base?.base?.dp
    override val resolvedLineHeight: Double? get() = lineHeightStyle?.base?.base?.dp
    /**
     * The color comes from preferredColor() first. If that is null, it falls back to
     * textColorValue, which reads colorValue() from the same base. The fallback therefore only
     * changes the result when preferredColor() is null but colorValue() is not. With no
     * textColorStyle at all, both are null.
     */
    override val resolvedTextColor: Int? get() = textColorStyle?.base?.preferredColor() ?: textColorValue
    override val resolvedHeight: Double? get() = heightStyle?.base?.base?.dp
    override val resolvedWidth: Double? get() = widthStyle?.base?.base?.dp
    /**
     * Uses the same preferred-then-colorValue fallback as the text color. Note that this getter
     * can still return null, unlike backgroundColorOrDefault below.
     */
    override val resolvedBackgroundColor: Int? get() = backgroundColorStyle?.base?.preferredColor() ?: backgroundColorValue
    override val resolvedBorderColor: Int? get() = borderColorStyle?.base?.preferredColor() ?: borderColorValue
    override val resolvedBorderRadius: Double? get() = borderRadiusStyle?.base?.base?.dp
    /**
     * Only the top side of the border-width set is read, so any other sides in that set have no
     * effect on this value.
     */
    override val resolvedBorderWidth: Double? get() = borderWidthStyle?.base?.base?.top?.dp
    /**
     * This is the one color getter with a non-null type. It reads rawColor() rather than
     * preferredColor(), and substitutes the button-action default constant when the style is
     * absent or rawColor() gives null.
     */
    override val backgroundColorOrDefault: Int get() = backgroundColorStyle?.base?.rawColor() ?: DefaultColors.BUTTON_ACTION_DEFAULT_BACKGROUND_COLOR
    /**
     * The raw getters return rawColor() with no fallback and no default, so they are null whenever
     * the style or its base is missing.
     */
    override val textColorRaw: Int? get() = textColorStyle?.base?.rawColor()
    override val borderColorRaw: Int? get() = borderColorStyle?.base?.rawColor()
    /**
     * These colorValue() readings serve as the fallbacks for the resolved color getters above.
     * They are also exposed on their own through ComponentStyle.
     */
    override val textColorValue: Int? get() = textColorStyle?.base?.colorValue()
    override val backgroundColorValue: Int? get() = backgroundColorStyle?.base?.colorValue()
    override val borderColorValue: Int? get() = borderColorStyle?.base?.colorValue()


    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, each behind an int flag: 0 for absent, 1 for present
     * followed by its data. For example, if only textColorStyle is set, the parcel holds eight 0
     * flags, then 1 and the text-color data, then six 0 flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (paddingStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The smart cast to non-null works because the property is a val. The nested style
            // appends its own data directly after the flag and receives the same flags value.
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

        // This is the last field written. A new attribute appended here must also be read last in
        // createFromParcel, or every field after the mismatch is misread.
        if (borderWidthStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderWidthStyle.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonActionComponentStyle> = object : Parcelable.Creator<ButtonActionComponentStyle> {
            override fun createFromParcel(parcel: Parcel): ButtonActionComponentStyle {
                // Each readInt consumes one presence flag. A 0 yields null and reads nothing more.
                // Any other value hands off to the nested CREATOR, which must consume exactly what
                // its writeToParcel wrote, or all later fields shift out of alignment.
                val paddingAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedPaddingStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val marginAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedMarginStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val justifyAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedJustifyStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val fontFamilyAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedFontFamilyStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val fontSizeAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedFontSizeStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val fontWeightAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedFontWeightStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val letterSpacingAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedLetterSpacingStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val lineHeightAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedLineHeightStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                // Text color is the ninth field read, matching its ninth place in writeToParcel.
                // Reordering either side alone would feed color data to another type's creator.
                val textColorAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedTextColorStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val heightAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedHeightStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val widthAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedWidthStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val backgroundColorAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedBackgroundColorStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val borderColorAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedBorderColorStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                val borderRadiusAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedBorderRadiusStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                // This is the final read, mirroring the last write. Nothing else is read from the
                // parcel for this object, so trailing data belongs to whatever the caller reads
                // next.
                val borderWidthAttributeStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    AttributeStyles.ButtonBasedBorderWidthStyle.CREATOR.createFromParcel(
                        parcel,
                    )
                }

                // Named arguments make the constructor call independent of parameter order. The
                // stream order, however, is fixed by the reads above.
                return ButtonActionComponentStyle(
                    paddingStyle = paddingAttributeStyle,
                    marginStyle = marginAttributeStyle,
                    justifyStyle = justifyAttributeStyle,
                    fontFamilyStyle = fontFamilyAttributeStyle,
                    fontSizeStyle = fontSizeAttributeStyle,
                    fontWeightStyle = fontWeightAttributeStyle,
                    letterSpacingStyle = letterSpacingAttributeStyle,
                    lineHeightStyle = lineHeightAttributeStyle,
                    textColorStyle = textColorAttributeStyle,
                    heightStyle = heightAttributeStyle,
                    widthStyle = widthAttributeStyle,
                    backgroundColorStyle = backgroundColorAttributeStyle,
                    borderColorStyle = borderColorAttributeStyle,
                    borderRadiusStyle = borderRadiusAttributeStyle,
                    borderWidthStyle = borderWidthAttributeStyle,
                )
            }

            // Parcelable.Creator requires newArray to allocate a typed array. The slots start as
            // null and are filled by the caller.
            override fun newArray(size: Int): Array<ButtonActionComponentStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
