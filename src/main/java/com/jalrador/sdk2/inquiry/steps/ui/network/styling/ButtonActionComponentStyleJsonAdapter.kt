/*
 * Converts ButtonActionComponentStyle to and from a JSON object with fifteen optional style keys,
 * one per attribute such as padding, font and border settings. The constructor asks Moshi once for
 * a nested adapter per attribute. Both directions hand each key's value to the matching adapter
 * rather than parsing it here. Reading walks the object key by key and fills local slots that
 * start as null, then builds the style in one constructor call. Writing emits every key in one
 * fixed order, and the adapter keeps no state between calls beyond the nested adapters and the
 * name table.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Needs a Moshi instance that can supply adapters for all fifteen AttributeStyles types; if any
 * lookup fails, construction itself throws rather than the first parse.
 */
class ButtonActionComponentStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ButtonActionComponentStyle>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson: "fontSize" sits at position 4 and is read by the 4 branch. Reordering
     * or inserting a name without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "padding", "margin", "justify", "fontFamily", "fontSize", "fontWeight", "letterSpacing",
        "lineHeight", "textColor", "height", "width", "backgroundColor", "borderColor",
        "borderRadius", "borderWidth"
    )

    /**
     * emptySet means no qualifier annotations, so Moshi returns the plain adapter for the type;
     * the trailing "padding" labels the lookup in Moshi's error messages. The same pattern repeats
     * for every attribute below.
     */
    private val nullableButtonBasedPaddingStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedPaddingStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedPaddingStyle::class.java,
            emptySet(),
            "padding"
        )

    private val nullableButtonBasedMarginStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedMarginStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedMarginStyle::class.java,
            emptySet(),
            "margin"
        )

    private val nullableButtonBasedJustifyStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedJustifyStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedJustifyStyle::class.java,
            emptySet(),
            "justify"
        )

    private val nullableButtonBasedFontFamilyStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedFontFamilyStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedFontFamilyStyle::class.java,
            emptySet(),
            "fontFamily"
        )

    private val nullableButtonBasedFontSizeStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedFontSizeStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedFontSizeStyle::class.java,
            emptySet(),
            "fontSize"
        )

    private val nullableButtonBasedFontWeightStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedFontWeightStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedFontWeightStyle::class.java,
            emptySet(),
            "fontWeight"
        )

    private val nullableButtonBasedLetterSpacingStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedLetterSpacingStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedLetterSpacingStyle::class.java,
            emptySet(),
            "letterSpacing"
        )

    private val nullableButtonBasedLineHeightStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedLineHeightStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedLineHeightStyle::class.java,
            emptySet(),
            "lineHeight"
        )

    private val nullableButtonBasedTextColorStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedTextColorStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedTextColorStyle::class.java,
            emptySet(),
            "textColor"
        )

    private val nullableButtonBasedHeightStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedHeightStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedHeightStyle::class.java,
            emptySet(),
            "height"
        )

    private val nullableButtonBasedWidthStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedWidthStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedWidthStyle::class.java,
            emptySet(),
            "width"
        )

    private val nullableButtonBasedBackgroundColorStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedBackgroundColorStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedBackgroundColorStyle::class.java,
            emptySet(),
            "backgroundColor"
        )

    private val nullableButtonBasedBorderColorStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedBorderColorStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedBorderColorStyle::class.java,
            emptySet(),
            "borderColor"
        )

    private val nullableButtonBasedBorderRadiusStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedBorderRadiusStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedBorderRadiusStyle::class.java,
            emptySet(),
            "borderRadius"
        )

    private val nullableButtonBasedBorderWidthStyleAdapter: JsonAdapter<AttributeStyles.ButtonBasedBorderWidthStyle?> =
        moshi.adapter(
            AttributeStyles.ButtonBasedBorderWidthStyle::class.java,
            emptySet(),
            "borderWidth"
        )

    /**
     * Any key may be absent, and its field then stays null. A key given twice keeps the last value
     * read, since each branch simply overwrites its slot, so an object with two "margin" entries
     * yields the second margin.
     */
    override fun fromJson(reader: JsonReader): ButtonActionComponentStyle {
        // All slots start null so the result can be built even from an empty object: {} gives a
        // style whose fifteen fields are all null.
        var paddingStyle: AttributeStyles.ButtonBasedPaddingStyle? = null
        var marginStyle: AttributeStyles.ButtonBasedMarginStyle? = null
        var justifyStyle: AttributeStyles.ButtonBasedJustifyStyle? = null
        var fontFamilyStyle: AttributeStyles.ButtonBasedFontFamilyStyle? = null
        var fontSizeStyle: AttributeStyles.ButtonBasedFontSizeStyle? = null
        var fontWeightStyle: AttributeStyles.ButtonBasedFontWeightStyle? = null
        var letterSpacingStyle: AttributeStyles.ButtonBasedLetterSpacingStyle? = null
        var lineHeightStyle: AttributeStyles.ButtonBasedLineHeightStyle? = null
        var textColorStyle: AttributeStyles.ButtonBasedTextColorStyle? = null
        var heightStyle: AttributeStyles.ButtonBasedHeightStyle? = null
        var widthStyle: AttributeStyles.ButtonBasedWidthStyle? = null
        var backgroundColorStyle: AttributeStyles.ButtonBasedBackgroundColorStyle? = null
        var borderColorStyle: AttributeStyles.ButtonBasedBorderColorStyle? = null
        var borderRadiusStyle: AttributeStyles.ButtonBasedBorderRadiusStyle? = null
        var borderWidthStyle: AttributeStyles.ButtonBasedBorderWidthStyle? = null

        // Throws if the next token is not an object start, so a bare JSON null or an array is
        // rejected here instead of producing a style.
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next name against the options table and consumes it when it matches; on
            // -1 the name is still pending, which is why the unknown branch must skip it
            // explicitly.
            when (reader.selectName(options)) {
                // Whatever the nested adapter returns is stored as is; no key is required here.
                0 -> paddingStyle = nullableButtonBasedPaddingStyleAdapter.fromJson(reader)
                1 -> marginStyle = nullableButtonBasedMarginStyleAdapter.fromJson(reader)
                2 -> justifyStyle = nullableButtonBasedJustifyStyleAdapter.fromJson(reader)
                3 -> fontFamilyStyle = nullableButtonBasedFontFamilyStyleAdapter.fromJson(reader)
                4 -> fontSizeStyle = nullableButtonBasedFontSizeStyleAdapter.fromJson(reader)
                5 -> fontWeightStyle = nullableButtonBasedFontWeightStyleAdapter.fromJson(reader)
                6 -> letterSpacingStyle =
                    nullableButtonBasedLetterSpacingStyleAdapter.fromJson(reader)
                7 -> lineHeightStyle = nullableButtonBasedLineHeightStyleAdapter.fromJson(reader)
                8 -> textColorStyle = nullableButtonBasedTextColorStyleAdapter.fromJson(reader)
                9 -> heightStyle = nullableButtonBasedHeightStyleAdapter.fromJson(reader)
                10 -> widthStyle = nullableButtonBasedWidthStyleAdapter.fromJson(reader)
                11 -> backgroundColorStyle =
                    nullableButtonBasedBackgroundColorStyleAdapter.fromJson(reader)
                12 -> borderColorStyle = nullableButtonBasedBorderColorStyleAdapter.fromJson(reader)
                13 -> borderRadiusStyle =
                    nullableButtonBasedBorderRadiusStyleAdapter.fromJson(reader)
                14 -> borderWidthStyle = nullableButtonBasedBorderWidthStyleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included, leaving
                    // the reader at the next name so an unrecognised key does not shift later
                    // keys.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing document continues at the
        // right token.
        reader.endObject()

        return ButtonActionComponentStyle(
            paddingStyle = paddingStyle,
            marginStyle = marginStyle,
            justifyStyle = justifyStyle,
            fontFamilyStyle = fontFamilyStyle,
            fontSizeStyle = fontSizeStyle,
            fontWeightStyle = fontWeightStyle,
            letterSpacingStyle = letterSpacingStyle,
            lineHeightStyle = lineHeightStyle,
            textColorStyle = textColorStyle,
            heightStyle = heightStyle,
            widthStyle = widthStyle,
            backgroundColorStyle = backgroundColorStyle,
            borderColorStyle = borderColorStyle,
            borderRadiusStyle = borderRadiusStyle,
            borderWidthStyle = borderWidthStyle
        )
    }

    /**
     * A null top-level style is rejected with NullPointerException instead of being written;
     * wrapping this adapter with nullSafe() makes Moshi write JSON null for it instead.
     */
    override fun toJson(writer: JsonWriter, value_: ButtonActionComponentStyle?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every one of the fifteen names is written, in the same order as the options table, even
        // when the field is null. The null is passed to the nested adapter, so how it appears in
        // the output depends on that adapter and the writer's settings.
        writer.beginObject()
        writer.name("padding")
        nullableButtonBasedPaddingStyleAdapter.toJson(writer, value_.paddingStyle)

        writer.name("margin")
        nullableButtonBasedMarginStyleAdapter.toJson(writer, value_.marginStyle)

        writer.name("justify")
        nullableButtonBasedJustifyStyleAdapter.toJson(writer, value_.justifyStyle)

        writer.name("fontFamily")
        nullableButtonBasedFontFamilyStyleAdapter.toJson(writer, value_.fontFamilyStyle)

        writer.name("fontSize")
        nullableButtonBasedFontSizeStyleAdapter.toJson(writer, value_.fontSizeStyle)

        writer.name("fontWeight")
        nullableButtonBasedFontWeightStyleAdapter.toJson(writer, value_.fontWeightStyle)

        writer.name("letterSpacing")
        nullableButtonBasedLetterSpacingStyleAdapter.toJson(writer, value_.letterSpacingStyle)

        writer.name("lineHeight")
        nullableButtonBasedLineHeightStyleAdapter.toJson(writer, value_.lineHeightStyle)

        writer.name("textColor")
        nullableButtonBasedTextColorStyleAdapter.toJson(writer, value_.textColorStyle)

        writer.name("height")
        nullableButtonBasedHeightStyleAdapter.toJson(writer, value_.heightStyle)

        writer.name("width")
        nullableButtonBasedWidthStyleAdapter.toJson(writer, value_.widthStyle)

        writer.name("backgroundColor")
        nullableButtonBasedBackgroundColorStyleAdapter.toJson(writer, value_.backgroundColorStyle)

        writer.name("borderColor")
        nullableButtonBasedBorderColorStyleAdapter.toJson(writer, value_.borderColorStyle)

        writer.name("borderRadius")
        nullableButtonBasedBorderRadiusStyleAdapter.toJson(writer, value_.borderRadiusStyle)

        writer.name("borderWidth")
        nullableButtonBasedBorderWidthStyleAdapter.toJson(writer, value_.borderWidthStyle)

        // Closes the object opened above; beginObject and endObject must pair or the writer is
        // left unbalanced for whatever is written next.
        writer.endObject()
    }

    /**
     * Gives the fixed label "GeneratedJsonAdapter(ButtonActionComponentStyle)", which shows up
     * wherever the adapter is printed; 48 is only the builder's initial capacity.
     */
    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ButtonActionComponentStyle").append(')')
        }
    }
}
