/*
 * Converts an InputCheckboxGroup.InputCheckboxComponentStyle to and from a JSON object with Moshi.
 * Each of its seven style properties goes through its own delegate adapter. The adapter builds
 * every delegate once from the Moshi instance it is given, and both directions reuse them. Reading
 * accepts fields in any order by matching names against a fixed table, while writing emits all
 * seven names in one fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles

internal class InputCheckboxGroup_InputCheckboxComponentStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputCheckboxGroup.InputCheckboxComponentStyle>() {
  /**
   * The position of each name sets the index that selectName returns in fromJson, so reordering or
   * inserting a name here means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fontFamily", "fontSize",
      "fontWeight", "letterSpacing", "lineHeight", "textColor", "textColorHighlight")

  private val nullableInputCheckboxFontFamilyStyleAdapter:
      JsonAdapter<AttributeStyles.InputCheckboxFontFamilyStyle?> =
      moshi.adapter(AttributeStyles.InputCheckboxFontFamilyStyle::class.java, emptySet(), "fontFamily")

  private val nullableInputCheckboxFontSizeStyleAdapter:
      JsonAdapter<AttributeStyles.InputCheckboxFontSizeStyle?> =
      moshi.adapter(AttributeStyles.InputCheckboxFontSizeStyle::class.java, emptySet(), "fontSize")

  private val nullableInputCheckboxFontWeightStyleAdapter:
      JsonAdapter<AttributeStyles.InputCheckboxFontWeightStyle?> =
      moshi.adapter(AttributeStyles.InputCheckboxFontWeightStyle::class.java, emptySet(), "fontWeight")

  private val nullableInputCheckboxLetterSpacingStyleAdapter:
      JsonAdapter<AttributeStyles.InputCheckboxLetterSpacingStyle?> =
      moshi.adapter(AttributeStyles.InputCheckboxLetterSpacingStyle::class.java, emptySet(), "letterSpacing")

  private val nullableInputCheckboxLineHeightStyleAdapter:
      JsonAdapter<AttributeStyles.InputCheckboxLineHeightStyle?> =
      moshi.adapter(AttributeStyles.InputCheckboxLineHeightStyle::class.java, emptySet(), "lineHeight")

  private val nullableInputCheckboxTextColorStyleAdapter:
      JsonAdapter<AttributeStyles.InputCheckboxTextColorStyle?> =
      moshi.adapter(AttributeStyles.InputCheckboxTextColorStyle::class.java, emptySet(), "textColor")

  /**
   * Unlike the other six properties, textColorHighlight is read and written with the
   * TextBasedTextColorStyle type, so its JSON shape follows that type's adapter rather than an
   * InputCheckbox-specific one.
   */
  private val nullableTextBasedTextColorStyleAdapter:
      JsonAdapter<AttributeStyles.TextBasedTextColorStyle?> =
      moshi.adapter(AttributeStyles.TextBasedTextColorStyle::class.java, emptySet(),
      "textColorHighlight")

  override fun toString(): String = StringTable.buildString(68,
      "GeneratedJsonAdapter(InputCheckboxGroup.InputCheckboxComponentStyle)")

  /**
   * Any property whose name never appears keeps its null start value. A name that appears twice is
   * assigned twice, so the later value wins; for example, two fontSize entries leave the second.
   */
  override fun fromJson(reader: JsonReader): InputCheckboxGroup.InputCheckboxComponentStyle {
    var fontFamily: AttributeStyles.InputCheckboxFontFamilyStyle? = null
    var fontSize: AttributeStyles.InputCheckboxFontSizeStyle? = null
    var fontWeight: AttributeStyles.InputCheckboxFontWeightStyle? = null
    var letterSpacing: AttributeStyles.InputCheckboxLetterSpacingStyle? = null
    var lineHeight: AttributeStyles.InputCheckboxLineHeightStyle? = null
    var textColor: AttributeStyles.InputCheckboxTextColorStyle? = null
    var textColorHighlight: AttributeStyles.TextBasedTextColorStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the name's index in options, 0 to 6, or -1 when the name matches none of
      // them.
      when (reader.selectName(options)) {
        0 -> fontFamily = nullableInputCheckboxFontFamilyStyleAdapter.fromJson(reader)
        1 -> fontSize = nullableInputCheckboxFontSizeStyleAdapter.fromJson(reader)
        2 -> fontWeight = nullableInputCheckboxFontWeightStyleAdapter.fromJson(reader)
        3 -> letterSpacing = nullableInputCheckboxLetterSpacingStyleAdapter.fromJson(reader)
        4 -> lineHeight = nullableInputCheckboxLineHeightStyleAdapter.fromJson(reader)
        5 -> textColor = nullableInputCheckboxTextColorStyleAdapter.fromJson(reader)
        6 -> textColorHighlight = nullableTextBasedTextColorStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name moves the reader to the next name; skipping
          // only the name would make the next loop pass read a value where a name is expected.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader just past this object, so an enclosing adapter
    // can continue from there.
    reader.endObject()
    // All seven arguments are passed, including the ones still null, so the built object does not
    // depend on any defaults in the constructor.
    return InputCheckboxGroup.InputCheckboxComponentStyle(
        fontFamily = fontFamily,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        textColor = textColor,
        textColorHighlight = textColorHighlight
    )
  }

  override fun toJson(writer: JsonWriter, value_: InputCheckboxGroup.InputCheckboxComponentStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written in fixed order, whatever order the input had, and each delegate
    // is given its property even when it is null.
    writer.beginObject()
    writer.name("fontFamily")
    nullableInputCheckboxFontFamilyStyleAdapter.toJson(writer, value_.fontFamily)
    writer.name("fontSize")
    nullableInputCheckboxFontSizeStyleAdapter.toJson(writer, value_.fontSize)
    writer.name("fontWeight")
    nullableInputCheckboxFontWeightStyleAdapter.toJson(writer, value_.fontWeight)
    writer.name("letterSpacing")
    nullableInputCheckboxLetterSpacingStyleAdapter.toJson(writer, value_.letterSpacing)
    writer.name("lineHeight")
    nullableInputCheckboxLineHeightStyleAdapter.toJson(writer, value_.lineHeight)
    writer.name("textColor")
    nullableInputCheckboxTextColorStyleAdapter.toJson(writer, value_.textColor)
    writer.name("textColorHighlight")
    nullableTextBasedTextColorStyleAdapter.toJson(writer, value_.textColorHighlight)
    writer.endObject()
  }
}
