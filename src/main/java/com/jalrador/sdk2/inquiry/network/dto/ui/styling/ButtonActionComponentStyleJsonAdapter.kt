/*
 * Converts a ButtonActionComponentStyle to and from a JSON object with fifteen optional style
 * keys, using Moshi's streaming reader and writer. The constructor asks the Moshi instance for one
 * adapter per property, and both directions hand each key's value to that adapter. fromJson
 * matches key names against a prebuilt option table, fills local variables and builds the style
 * object once the object closes. toJson writes the keys in one fixed order, one after another. The
 * instance holds no mutable state: only the option table and the per-field adapters, which are set
 * once at construction and reused on every call.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see [ButtonActionComponentStyle]
 */
class ButtonActionComponentStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ButtonActionComponentStyle>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches rely on those indices (padding is 0, borderWidth is 14). Inserting, removing or
     * reordering a name means renumbering those branches, or values will land in the wrong
     * property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "padding",
            "margin",
            "justify",
            "fontFamily",
            "fontSize",
            "fontWeight",
            "letterSpacing",
            "lineHeight",
            "textColor",
            "height",
            "width",
            "backgroundColor",
            "borderColor",
            "borderRadius",
            "borderWidth",
        )

    /**
     * Resolved once per adapter instance and reused for every read and write. No qualifier
     * annotations are requested, and the last argument is the JSON key the adapter serves. The
     * fourteen adapters below follow the same pattern, one per remaining key.
     */
    private val nullableButtonBasedPaddingStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedPaddingStyle?>(
            AttributeStyles.ButtonBasedPaddingStyle::class.java,
            emptySet(),
            "padding",
        )

    private val nullableButtonBasedMarginStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedMarginStyle?>(
            AttributeStyles.ButtonBasedMarginStyle::class.java,
            emptySet(),
            "margin",
        )

    private val nullableButtonBasedJustifyStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedJustifyStyle?>(
            AttributeStyles.ButtonBasedJustifyStyle::class.java,
            emptySet(),
            "justify",
        )

    private val nullableButtonBasedFontFamilyStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedFontFamilyStyle?>(
            AttributeStyles.ButtonBasedFontFamilyStyle::class.java,
            emptySet(),
            "fontFamily",
        )

    private val nullableButtonBasedFontSizeStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedFontSizeStyle?>(
            AttributeStyles.ButtonBasedFontSizeStyle::class.java,
            emptySet(),
            "fontSize",
        )

    private val nullableButtonBasedFontWeightStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedFontWeightStyle?>(
            AttributeStyles.ButtonBasedFontWeightStyle::class.java,
            emptySet(),
            "fontWeight",
        )

    private val nullableButtonBasedLetterSpacingStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedLetterSpacingStyle?>(
            AttributeStyles.ButtonBasedLetterSpacingStyle::class.java,
            emptySet(),
            "letterSpacing",
        )

    private val nullableButtonBasedLineHeightStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedLineHeightStyle?>(
            AttributeStyles.ButtonBasedLineHeightStyle::class.java,
            emptySet(),
            "lineHeight",
        )

    private val nullableButtonBasedTextColorStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedTextColorStyle?>(
            AttributeStyles.ButtonBasedTextColorStyle::class.java,
            emptySet(),
            "textColor",
        )

    private val nullableButtonBasedHeightStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedHeightStyle?>(
            AttributeStyles.ButtonBasedHeightStyle::class.java,
            emptySet(),
            "height",
        )

    private val nullableButtonBasedWidthStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedWidthStyle?>(
            AttributeStyles.ButtonBasedWidthStyle::class.java,
            emptySet(),
            "width",
        )

    private val nullableButtonBasedBackgroundColorStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedBackgroundColorStyle?>(
            AttributeStyles.ButtonBasedBackgroundColorStyle::class.java,
            emptySet(),
            "backgroundColor",
        )

    private val nullableButtonBasedBorderColorStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedBorderColorStyle?>(
            AttributeStyles.ButtonBasedBorderColorStyle::class.java,
            emptySet(),
            "borderColor",
        )

    private val nullableButtonBasedBorderRadiusStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedBorderRadiusStyle?>(
            AttributeStyles.ButtonBasedBorderRadiusStyle::class.java,
            emptySet(),
            "borderRadius",
        )

    private val nullableButtonBasedBorderWidthStyleAdapter =
        moshi.adapter<AttributeStyles.ButtonBasedBorderWidthStyle?>(
            AttributeStyles.ButtonBasedBorderWidthStyle::class.java,
            emptySet(),
            "borderWidth",
        )

    override fun toString(): String = StringTable.getString(48, "GeneratedJsonAdapter(ButtonActionComponentStyle)")

    /**
     * Reads exactly one JSON object and returns the style even if some or all keys are missing.
     * Keys may come in any order. For example, {"margin":…, "foo":1, "margin":…} gives a margin
     * from the second occurrence, skips foo, and leaves the other thirteen properties null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ButtonActionComponentStyle {
        // Each local starts as null, so a key that never appears yields a null property rather
        // than an error.
        var padding: AttributeStyles.ButtonBasedPaddingStyle? = null
        var margin: AttributeStyles.ButtonBasedMarginStyle? = null
        var justify: AttributeStyles.ButtonBasedJustifyStyle? = null
        var fontFamily: AttributeStyles.ButtonBasedFontFamilyStyle? = null
        var fontSize: AttributeStyles.ButtonBasedFontSizeStyle? = null
        var fontWeight: AttributeStyles.ButtonBasedFontWeightStyle? = null
        var letterSpacing: AttributeStyles.ButtonBasedLetterSpacingStyle? = null
        var lineHeight: AttributeStyles.ButtonBasedLineHeightStyle? = null
        var textColor: AttributeStyles.ButtonBasedTextColorStyle? = null
        var height: AttributeStyles.ButtonBasedHeightStyle? = null
        var width: AttributeStyles.ButtonBasedWidthStyle? = null
        var backgroundColor: AttributeStyles.ButtonBasedBackgroundColorStyle? = null
        var borderColor: AttributeStyles.ButtonBasedBorderColorStyle? = null
        var borderRadius: AttributeStyles.ButtonBasedBorderRadiusStyle? = null
        var borderWidth: AttributeStyles.ButtonBasedBorderWidthStyle? = null
        // Fails if the next token is not the start of an object. The caller must place the reader
        // there.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key calls its adapter again and overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> padding = nullableButtonBasedPaddingStyleAdapter.fromJson(reader)
                1 -> margin = nullableButtonBasedMarginStyleAdapter.fromJson(reader)
                2 -> justify = nullableButtonBasedJustifyStyleAdapter.fromJson(reader)
                3 -> fontFamily = nullableButtonBasedFontFamilyStyleAdapter.fromJson(reader)
                4 -> fontSize = nullableButtonBasedFontSizeStyleAdapter.fromJson(reader)
                5 -> fontWeight = nullableButtonBasedFontWeightStyleAdapter.fromJson(reader)
                6 -> letterSpacing = nullableButtonBasedLetterSpacingStyleAdapter.fromJson(reader)
                7 -> lineHeight = nullableButtonBasedLineHeightStyleAdapter.fromJson(reader)
                8 -> textColor = nullableButtonBasedTextColorStyleAdapter.fromJson(reader)
                9 -> height = nullableButtonBasedHeightStyleAdapter.fromJson(reader)
                10 -> width = nullableButtonBasedWidthStyleAdapter.fromJson(reader)
                11 -> backgroundColor = nullableButtonBasedBackgroundColorStyleAdapter.fromJson(reader)
                12 -> borderColor = nullableButtonBasedBorderColorStyleAdapter.fromJson(reader)
                13 -> borderRadius = nullableButtonBasedBorderRadiusStyleAdapter.fromJson(reader)
                14 -> borderWidth = nullableButtonBasedBorderWidthStyleAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unmatched name has not been consumed yet. skipName must run before
                    // skipValue, and skipValue then discards the whole value, including nested
                    // arrays or objects. Without both calls the loop would stall on the unknown
                    // key or misread its value as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object for
        // whatever the caller reads next.
        reader.endObject()

        // Every argument is passed by name, so the order of parameters in
        // ButtonActionComponentStyle does not affect this call.
        return ButtonActionComponentStyle(
            padding = padding,
            margin = margin,
            justify = justify,
            fontFamily = fontFamily,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            textColor = textColor,
            height = height,
            width = width,
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            borderRadius = borderRadius,
            borderWidth = borderWidth,
        )
    }

    /**
     * Writes all fifteen names in the same order as the option table. A property that is null is
     * still passed to its adapter, and that adapter and the writer's own settings decide what
     * appears in the output.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ButtonActionComponentStyle?,
    ) {
        // A null style is rejected here rather than written. Callers that need JSON null must wrap
        // this adapter with nullSafe(), as the message says.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Each name call must be followed by exactly one value from the matching adapter before
        // the next name. Skipping a value for a key would leave the writer expecting one and break
        // the rest of the object.
        writer.beginObject()
        writer.name("padding")
        nullableButtonBasedPaddingStyleAdapter.toJson(writer, value_.padding)
        writer.name("margin")
        nullableButtonBasedMarginStyleAdapter.toJson(writer, value_.margin)
        writer.name("justify")
        nullableButtonBasedJustifyStyleAdapter.toJson(writer, value_.justify)
        writer.name("fontFamily")
        nullableButtonBasedFontFamilyStyleAdapter.toJson(writer, value_.fontFamily)
        writer.name("fontSize")
        nullableButtonBasedFontSizeStyleAdapter.toJson(writer, value_.fontSize)
        writer.name("fontWeight")
        nullableButtonBasedFontWeightStyleAdapter.toJson(writer, value_.fontWeight)
        writer.name("letterSpacing")
        nullableButtonBasedLetterSpacingStyleAdapter.toJson(writer, value_.letterSpacing)
        writer.name("lineHeight")
        nullableButtonBasedLineHeightStyleAdapter.toJson(writer, value_.lineHeight)
        writer.name("textColor")
        nullableButtonBasedTextColorStyleAdapter.toJson(writer, value_.textColor)
        writer.name("height")
        nullableButtonBasedHeightStyleAdapter.toJson(writer, value_.height)
        writer.name("width")
        nullableButtonBasedWidthStyleAdapter.toJson(writer, value_.width)
        writer.name("backgroundColor")
        nullableButtonBasedBackgroundColorStyleAdapter.toJson(writer, value_.backgroundColor)
        writer.name("borderColor")
        nullableButtonBasedBorderColorStyleAdapter.toJson(writer, value_.borderColor)
        writer.name("borderRadius")
        nullableButtonBasedBorderRadiusStyleAdapter.toJson(writer, value_.borderRadius)
        writer.name("borderWidth")
        // The closing brace is written only after borderWidth, so an exception thrown by any field
        // adapter leaves the object unclosed in the writer.
        nullableButtonBasedBorderWidthStyleAdapter.toJson(writer, value_.borderWidth)
        writer.endObject()
    }
}
