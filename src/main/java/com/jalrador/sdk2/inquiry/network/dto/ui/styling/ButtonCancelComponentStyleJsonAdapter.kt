/*
 * Converts ButtonCancelComponentStyle to and from JSON objects with Moshi, covering fifteen
 * optional style attributes such as padding, font, size and border settings. The constructor asks
 * the given Moshi for one adapter per attribute type. fromJson matches each incoming key against a
 * fixed name table and hands its value to the matching adapter. toJson writes every attribute
 * under its key in the same order. The name table, the index branches in fromJson and the
 * positional arguments passed to ButtonCancelComponentStyle must stay aligned, or values land in
 * the wrong attribute.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedBackgroundColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedBorderColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedBorderRadiusStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedBorderWidthStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedFontFamilyStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedFontSizeStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedFontWeightStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedHeightStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedJustifyStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedLetterSpacingStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedLineHeightStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedMarginStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedPaddingStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedTextColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.ButtonBasedWidthStyle

/**
 * Holds no parsing state between calls: every field is set once in the constructor, and each
 * fromJson call keeps its values in local variables.
 */
@Suppress("DEPRECATION")
class ButtonCancelComponentStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ButtonCancelComponentStyle>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * "padding" gives 0 and "borderWidth" gives 14. Reordering, inserting or removing a name
     * shifts every later index and must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "borderWidth"
    )

    /**
     * The third argument to moshi.adapter is the JSON field name, which Moshi can use to say which
     * field failed when it reports an error from this adapter.
     */
    private val paddingAdapter: JsonAdapter<ButtonBasedPaddingStyle?> =
        moshi.adapter(
            ButtonBasedPaddingStyle::class.java,
            emptySet(), "padding"
        )

    private val marginAdapter: JsonAdapter<ButtonBasedMarginStyle?> =
        moshi.adapter(ButtonBasedMarginStyle::class.java, emptySet(), "margin")

    private val justifyAdapter: JsonAdapter<ButtonBasedJustifyStyle?> =
        moshi.adapter(
            ButtonBasedJustifyStyle::class.java,
            emptySet(), "justify"
        )

    private val fontFamilyAdapter: JsonAdapter<ButtonBasedFontFamilyStyle?> =
        moshi.adapter(
            ButtonBasedFontFamilyStyle::class.java,
            emptySet(), "fontFamily"
        )

    private val fontSizeAdapter: JsonAdapter<ButtonBasedFontSizeStyle?> =
        moshi.adapter(
            ButtonBasedFontSizeStyle::class.java,
            emptySet(), "fontSize"
        )

    private val fontWeightAdapter: JsonAdapter<ButtonBasedFontWeightStyle?> =
        moshi.adapter(
            ButtonBasedFontWeightStyle::class.java,
            emptySet(), "fontWeight"
        )

    private val letterSpacingAdapter: JsonAdapter<ButtonBasedLetterSpacingStyle?> =
        moshi.adapter(
            ButtonBasedLetterSpacingStyle::class.java,
            emptySet(), "letterSpacing"
        )

    private val lineHeightAdapter: JsonAdapter<ButtonBasedLineHeightStyle?> =
        moshi.adapter(
            ButtonBasedLineHeightStyle::class.java,
            emptySet(), "lineHeight"
        )

    private val textColorAdapter: JsonAdapter<ButtonBasedTextColorStyle?> =
        moshi.adapter(
            ButtonBasedTextColorStyle::class.java,
            emptySet(), "textColor"
        )

    private val heightAdapter: JsonAdapter<ButtonBasedHeightStyle?> =
        moshi.adapter(ButtonBasedHeightStyle::class.java, emptySet(), "height")

    private val widthAdapter: JsonAdapter<ButtonBasedWidthStyle?> =
        moshi.adapter(ButtonBasedWidthStyle::class.java, emptySet(), "width")

    /**
     * Each attribute has its own style type, so each needs its own adapter even where two
     * attributes look alike, such as backgroundColor and borderColor.
     */
    private val backgroundColorAdapter: JsonAdapter<ButtonBasedBackgroundColorStyle?> =
        moshi.adapter(
            ButtonBasedBackgroundColorStyle::class.java,
            emptySet(), "backgroundColor"
        )

    private val borderColorAdapter: JsonAdapter<ButtonBasedBorderColorStyle?> =
        moshi.adapter(
            ButtonBasedBorderColorStyle::class.java,
            emptySet(), "borderColor"
        )

    private val borderRadiusAdapter: JsonAdapter<ButtonBasedBorderRadiusStyle?> =
        moshi.adapter(
            ButtonBasedBorderRadiusStyle::class.java,
            emptySet(), "borderRadius"
        )

    private val borderWidthAdapter: JsonAdapter<ButtonBasedBorderWidthStyle?> =
        moshi.adapter(
            ButtonBasedBorderWidthStyle::class.java,
            emptySet(), "borderWidth"
        )

    override fun toString(): String = StringTable.get(48, "GeneratedJsonAdapter(ButtonCancelComponentStyle)")

    /**
     * Any key missing from the JSON leaves its attribute null, so an empty object {} yields a
     * style with all fifteen attributes null.
     */
    override fun fromJson(reader: JsonReader): ButtonCancelComponentStyle {
        // Start every attribute as null so that absent keys need no special handling when the
        // object is built at the end.
        var padding: ButtonBasedPaddingStyle? = null
        var margin: ButtonBasedMarginStyle? = null
        var justify: ButtonBasedJustifyStyle? = null
        var fontFamily: ButtonBasedFontFamilyStyle? = null
        var fontSize: ButtonBasedFontSizeStyle? = null
        var fontWeight: ButtonBasedFontWeightStyle? = null
        var letterSpacing: ButtonBasedLetterSpacingStyle? = null
        var lineHeight: ButtonBasedLineHeightStyle? = null
        var textColor: ButtonBasedTextColorStyle? = null
        var height: ButtonBasedHeightStyle? = null
        var width: ButtonBasedWidthStyle? = null
        var backgroundColor: ButtonBasedBackgroundColorStyle? = null
        var borderColor: ButtonBasedBorderColorStyle? = null
        var borderRadius: ButtonBasedBorderRadiusStyle? = null
        var borderWidth: ButtonBasedBorderWidthStyle? = null

        // Expects the reader to be positioned at a JSON object; the child adapters each consume
        // exactly one value, which keeps the reader on the next name for the following loop pass.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns its index. For
            // example, the key "fontSize" returns 4 and goes to fontSizeAdapter. If a key appears
            // twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // Whatever the child adapter returns is stored as is. That includes a null that it
                // produces for a JSON null.
                0 -> padding = paddingAdapter.fromJson(reader)
                1 -> margin = marginAdapter.fromJson(reader)
                2 -> justify = justifyAdapter.fromJson(reader)
                3 -> fontFamily = fontFamilyAdapter.fromJson(reader)
                4 -> fontSize = fontSizeAdapter.fromJson(reader)
                5 -> fontWeight = fontWeightAdapter.fromJson(reader)
                6 -> letterSpacing = letterSpacingAdapter.fromJson(reader)
                7 -> lineHeight = lineHeightAdapter.fromJson(reader)
                8 -> textColor = textColorAdapter.fromJson(reader)
                9 -> height = heightAdapter.fromJson(reader)
                10 -> width = widthAdapter.fromJson(reader)
                11 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                12 -> borderColor = borderColorAdapter.fromJson(reader)
                13 -> borderRadius = borderRadiusAdapter.fromJson(reader)
                14 -> borderWidth = borderWidthAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key not in the table without consuming it, so
                    // the name and then its value must both be skipped. Otherwise the next pass
                    // would read the value as a name. Unknown keys are therefore ignored rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        reader.endObject()

        // Arguments are passed by position in the same order as the options table, so a reordered
        // constructor would need this list changed to match.
        return ButtonCancelComponentStyle(
            padding, margin, justify, fontFamily, fontSize,
            fontWeight, letterSpacing, lineHeight, textColor, height,
            width, backgroundColor, borderColor, borderRadius, borderWidth
        )
    }

    /**
     * The adapter refuses a null value rather than writing JSON null; callers that need null
     * support wrap it with nullSafe(), as the exception message says.
     */
    override fun toJson(writer: JsonWriter, value_: ButtonCancelComponentStyle?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every one of the fifteen names is written, including those whose value is null. A null
        // attribute is passed to its adapter as null, and the output for it then depends on that
        // adapter and the writer's null settings.
        writer.beginObject()
        writer.name("padding")
        paddingAdapter.toJson(writer, value_.padding)

        writer.name("margin")
        marginAdapter.toJson(writer, value_.margin)

        writer.name("justify")
        justifyAdapter.toJson(writer, value_.justify)

        writer.name("fontFamily")
        fontFamilyAdapter.toJson(writer, value_.fontFamily)

        writer.name("fontSize")
        fontSizeAdapter.toJson(writer, value_.fontSize)

        writer.name("fontWeight")
        fontWeightAdapter.toJson(writer, value_.fontWeight)

        writer.name("letterSpacing")
        letterSpacingAdapter.toJson(writer, value_.letterSpacing)

        writer.name("lineHeight")
        lineHeightAdapter.toJson(writer, value_.lineHeight)

        writer.name("textColor")
        textColorAdapter.toJson(writer, value_.textColor)

        writer.name("height")
        heightAdapter.toJson(writer, value_.height)

        writer.name("width")
        widthAdapter.toJson(writer, value_.width)

        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)

        writer.name("borderColor")
        borderColorAdapter.toJson(writer, value_.borderColor)

        writer.name("borderRadius")
        borderRadiusAdapter.toJson(writer, value_.borderRadius)

        writer.name("borderWidth")
        borderWidthAdapter.toJson(writer, value_.borderWidth)
        // Closes the object opened above; beginObject and endObject must stay paired or the
        // writer's nesting state is left unbalanced.
        writer.endObject()
    }
}
