/*
 * Converts a ButtonCombinedStepComponentStyle to and from a JSON object whose fifteen keys each
 * hold one button style attribute. The adapter builds one child adapter per attribute from the
 * Moshi instance at construction time. Both directions hand each attribute's value to that
 * attribute's own adapter. fromJson collects values into local variables keyed by position in the
 * options table and builds the style once the object closes. toJson writes every key in the same
 * fixed order. The only state shared between calls is the read-only options table and the child
 * adapters.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Takes Moshi only during construction, to look up the fifteen child adapters. The instance is not
 * kept afterwards, so later changes to that Moshi's registered adapters do not affect an adapter
 * that already exists.
 */
class ButtonCombinedStepComponentStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ButtonCombinedStepComponentStyle>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson's when
   * branches depend on those indexes. For example, "fontSize" sits at index 4, so it lands in
   * branch 4. Inserting or reordering a name without renumbering the branches would store values
   * in the wrong attribute.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "padding", "margin", "justify", "fontFamily", "fontSize", "fontWeight", "letterSpacing",
      "lineHeight", "textColor", "height", "width", "backgroundColor", "borderColor", "borderRadius",
      "borderWidth",
  )

  /**
   * Each child adapter is requested with an empty annotation set, so no qualifier-specific adapter
   * is chosen. The key string is passed as the field name, which Moshi uses only to describe this
   * field if the lookup fails. The same pattern repeats for all fifteen attributes below.
   */
  private val nullableButtonBasedPaddingStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedPaddingStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedPaddingStyle::class.java,
      emptySet(),
      "padding",
  )

  private val nullableButtonBasedMarginStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedMarginStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedMarginStyle::class.java,
      emptySet(),
      "margin",
  )

  private val nullableButtonBasedJustifyStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedJustifyStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedJustifyStyle::class.java,
      emptySet(),
      "justify",
  )

  private val nullableButtonBasedFontFamilyStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedFontFamilyStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedFontFamilyStyle::class.java,
        emptySet(),
      "fontFamily",
  )

  private val nullableButtonBasedFontSizeStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedFontSizeStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedFontSizeStyle::class.java,
      emptySet(),
      "fontSize",
  )

  private val nullableButtonBasedFontWeightStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedFontWeightStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedFontWeightStyle::class.java,
      emptySet(),
      "fontWeight",
  )

  private val nullableButtonBasedLetterSpacingStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedLetterSpacingStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedLetterSpacingStyle::class.java,
        emptySet(),
      "letterSpacing",
  )

  private val nullableButtonBasedLineHeightStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedLineHeightStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedLineHeightStyle::class.java,
      emptySet(),
      "lineHeight",
  )

  private val nullableButtonBasedTextColorStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedTextColorStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedTextColorStyle::class.java,
      emptySet(),
      "textColor",
  )

  private val nullableButtonBasedHeightStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedHeightStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedHeightStyle::class.java,
      emptySet(),
      "height",
  )

  private val nullableButtonBasedWidthStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedWidthStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedWidthStyle::class.java,
      emptySet(),
      "width",
  )

  private val nullableButtonBasedBackgroundColorStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedBackgroundColorStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedBackgroundColorStyle::class.java,
      emptySet(),
      "backgroundColor",
  )

  private val nullableButtonBasedBorderColorStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedBorderColorStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedBorderColorStyle::class.java,
      emptySet(),
      "borderColor",
  )

  private val nullableButtonBasedBorderRadiusStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedBorderRadiusStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedBorderRadiusStyle::class.java,
      emptySet(),
      "borderRadius",
  )

  private val nullableButtonBasedBorderWidthStyleAdapter:
    JsonAdapter<AttributeStyles.ButtonBasedBorderWidthStyle?> =
    moshi.adapter(
      AttributeStyles.ButtonBasedBorderWidthStyle::class.java,
      emptySet(),
      "borderWidth",
  )

  /**
   * Reads one JSON object and returns a style in which any key that does not appear is left null.
   * If a key appears twice, the later value overwrites the earlier one, because each branch simply
   * reassigns its local variable.
   */
  override fun fromJson(reader: JsonReader): ButtonCombinedStepComponentStyle {
    // Every attribute starts as null, so an empty object {} yields a style with all fifteen fields
    // null.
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
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns a value from 0 to 14 for a known key, taken from the options table, or
      // -1 for any other key. In the known-key case, the matching child adapter consumes the value
      // that follows.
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
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed. skipName discards the unmatched key and skipValue discards its
          // whole value, including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Without it, the reader's position would be wrong for whatever
    // the caller reads next.
    reader.endObject()
    // Construction waits until the whole object has been read, so the style is built once, from
    // the final value of each key.
    return ButtonCombinedStepComponentStyle(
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
   * Unlike fromJson, which never returns null, this method rejects a null style outright. Callers
   * that may hold a null must use the nullSafe() wrapper, which writes a JSON null on their
   * behalf.
   */
  override fun toJson(writer: JsonWriter, value_: ButtonCombinedStepComponentStyle?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    // All fifteen names are written on every call, in the same order as the options table, even
    // when an attribute is null. Whatever the child adapter does with a null decides what appears
    // after that name.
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
    // Closes the object so that the writer's nesting matches the beginObject call above.
    writer.endObject()
  }

  /**
   * The capacity of 54 equals the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", plus 32 for the class name, plus 1 for the closing parenthesis. The
   * builder therefore never has to grow.
   */
  override fun toString(): String =
    buildString(54) {
      append("GeneratedJsonAdapter(").append("ButtonCombinedStepComponentStyle").append(')')
    }
}
