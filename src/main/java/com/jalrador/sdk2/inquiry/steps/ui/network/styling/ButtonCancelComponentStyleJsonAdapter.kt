/*
 * Moshi adapter that turns a JSON object into a ButtonCancelComponentStyle and back again,
 * covering fifteen optional style properties. Each property is handed to its own nested adapter,
 * which is looked up from Moshi once when the adapter is built. fromJson reads keys in any order
 * and maps each one through the position of its name in options. Keys it does not know are
 * dropped, and properties whose keys are absent stay null. toJson writes all fifteen names in one
 * fixed order, so the list in options and the numbered branches in fromJson must stay in step.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only while the fields are being initialised, to resolve the fifteen
 * property adapters. After that the adapter keeps no reference to it. If Moshi cannot provide an
 * adapter for one of the types, the failure happens here at construction rather than during
 * parsing.
 */
public class ButtonCancelComponentStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ButtonCancelComponentStyle>() {
    /**
     * The position of each name is the branch number that fromJson matches on. For example,
     * "fontSize" sits at index 4 and so lands in branch 4, and "borderWidth" is at index 14.
     * Inserting or reordering a name without renumbering the when branches would store values in
     * the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("padding", "margin", "justify", "fontFamily",
            "fontSize", "fontWeight", "letterSpacing", "lineHeight", "textColor", "height", "width",
            "backgroundColor", "borderColor", "borderRadius", "borderWidth")

    /**
     * Passing an empty annotation set asks Moshi for the unqualified adapter of the type, so no
     * JsonQualifier-specific adapter is picked up.
     */
    private val nullableButtonBasedPaddingStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedPaddingStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedPaddingStyle::class.java, emptySet(), "padding")

    private val nullableButtonBasedMarginStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedMarginStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedMarginStyle::class.java, emptySet(), "margin")

    private val nullableButtonBasedJustifyStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedJustifyStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedJustifyStyle::class.java, emptySet(), "justify")

    private val nullableButtonBasedFontFamilyStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedFontFamilyStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedFontFamilyStyle::class.java, emptySet(), "fontFamily")

    private val nullableButtonBasedFontSizeStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedFontSizeStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedFontSizeStyle::class.java, emptySet(), "fontSize")

    private val nullableButtonBasedFontWeightStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedFontWeightStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedFontWeightStyle::class.java, emptySet(), "fontWeight")

    private val nullableButtonBasedLetterSpacingStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedLetterSpacingStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedLetterSpacingStyle::class.java, emptySet(), "letterSpacing")

    private val nullableButtonBasedLineHeightStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedLineHeightStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedLineHeightStyle::class.java, emptySet(), "lineHeight")

    private val nullableButtonBasedTextColorStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedTextColorStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedTextColorStyle::class.java, emptySet(), "textColor")

    private val nullableButtonBasedHeightStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedHeightStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedHeightStyle::class.java, emptySet(), "height")

    private val nullableButtonBasedWidthStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedWidthStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedWidthStyle::class.java, emptySet(), "width")

    /**
     * This field follows the same pattern as the others: the type, no qualifiers, and the JSON
     * name it serves.
     */
    private val nullableButtonBasedBackgroundColorStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedBackgroundColorStyle?> =
            moshi.adapter(AttributeStyles.ButtonBasedBackgroundColorStyle::class.java, emptySet(),
                    "backgroundColor")

    private val nullableButtonBasedBorderColorStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedBorderColorStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedBorderColorStyle::class.java, emptySet(), "borderColor")

    private val nullableButtonBasedBorderRadiusStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedBorderRadiusStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedBorderRadiusStyle::class.java, emptySet(), "borderRadius")

    /**
     * This is the last of the fifteen delegates, and each one matches one entry in options.
     */
    private val nullableButtonBasedBorderWidthStyleAdapter:
            JsonAdapter<AttributeStyles.ButtonBasedBorderWidthStyle?> = moshi
            .adapter(AttributeStyles.ButtonBasedBorderWidthStyle::class.java, emptySet(), "borderWidth")

    /**
     * The reader must be positioned at the start of an object, otherwise beginObject throws. Every
     * local starts as null, so a key missing from the JSON yields a null property rather than an
     * error. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ButtonCancelComponentStyle {
        reader.beginObject()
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
        // The loop runs until the closing brace of this object and sees only its own top-level
        // keys, because nested values are consumed whole by the delegates.
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index, or returns -1 and leaves
            // an unmatched name unread. Given {"height":…, "shadow":…}, "height" goes to branch 9
            // and "shadow" falls to -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip both the name and its value
                    reader.skipName()
                    // Without skipValue, the reader would stay on the skipped key's value, and the
                    // next selectName call would be made in the wrong position.
                    reader.skipValue()
                }
                0 -> {
                    // The delegate reads the entire value for this key, whether it is a nested
                    // object or a scalar, and leaves the reader at the next name.
                    padding = nullableButtonBasedPaddingStyleAdapter.fromJson(reader)
                }
                1 -> {
                    margin = nullableButtonBasedMarginStyleAdapter.fromJson(reader)
                }
                2 -> {
                    justify = nullableButtonBasedJustifyStyleAdapter.fromJson(reader)
                }
                3 -> {
                    // From here on, each branch stores its result in the local declared at the
                    // same position, with no conversion or validation at this level.
                    fontFamily = nullableButtonBasedFontFamilyStyleAdapter.fromJson(reader)
                }
                4 -> {
                    fontSize = nullableButtonBasedFontSizeStyleAdapter.fromJson(reader)
                }
                5 -> {
                    fontWeight = nullableButtonBasedFontWeightStyleAdapter.fromJson(reader)
                }
                6 -> {
                    letterSpacing = nullableButtonBasedLetterSpacingStyleAdapter.fromJson(reader)
                }
                7 -> {
                    lineHeight = nullableButtonBasedLineHeightStyleAdapter.fromJson(reader)
                }
                8 -> {
                    textColor = nullableButtonBasedTextColorStyleAdapter.fromJson(reader)
                }
                9 -> {
                    height = nullableButtonBasedHeightStyleAdapter.fromJson(reader)
                }
                10 -> {
                    width = nullableButtonBasedWidthStyleAdapter.fromJson(reader)
                }
                11 -> {
                    // The call is wrapped only for line length and is read the same way as the
                    // other branches.
                    backgroundColor =
                            nullableButtonBasedBackgroundColorStyleAdapter.fromJson(reader)
                }
                12 -> {
                    borderColor = nullableButtonBasedBorderColorStyleAdapter.fromJson(reader)
                }
                13 -> {
                    borderRadius = nullableButtonBasedBorderRadiusStyleAdapter.fromJson(reader)
                }
                14 -> {
                    // Index 14 is the last entry in options, so any further index would never be
                    // returned.
                    borderWidth = nullableButtonBasedBorderWidthStyleAdapter.fromJson(reader)
                }
            }
        }
        // This consumes the closing brace, so the caller's reader continues after this object. If
        // it is skipped, an enclosing adapter would read this object's end as its own content.
        reader.endObject()
        // All fifteen values are passed by name, including nulls for missing keys, so the
        // constructor's parameter order does not matter here.
        return ButtonCancelComponentStyle(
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
     * This writes the value as one JSON object whose names match the strings in options, so its
     * output reads back through fromJson to an equal set of properties.
     */
    override fun toJson(writer: JsonWriter, value_: ButtonCancelComponentStyle?) {
        if (value_ == null) {
            // A null top-level value is rejected rather than written. A caller that needs to write
            // null must use the wrapper returned by nullSafe(), which handles null before this
            // method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, and every property is emitted even when
        // it is null. Whether a null actually appears in the output is left to the writer and the
        // delegate adapter.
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
        nullableButtonBasedBorderWidthStyleAdapter.toJson(writer, value_.borderWidth)
        // This closes the object opened by beginObject above. The two calls must stay paired, or
        // the writer ends up in an invalid nesting state.
        writer.endObject()
    }

    /**
     * The capacity of 48 matches the result exactly: "GeneratedJsonAdapter(" has 21 characters,
     * the type name has 26, and the closing parenthesis adds 1.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ButtonCancelComponentStyle").append(')') }
}
