/*
 * Turns a JSON object with the keys "base" and "error" into an
 * AttributeStyles.InputRadioGroupFontFamilyStyle, with "base" going to primaryFontFamily and
 * "error" going to secondaryFontFamily. It writes the style back under the same two keys, in that
 * order. One FontName adapter from Moshi serves both keys, for reading and for writing.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputRadioGroupFontFamilyStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputRadioGroupFontFamilyStyle>() {
  /**
   * The order matters: selectName returns 0 for "base" and 1 for "error", and the when branches
   * below depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "error")

  /**
   * Both fields share this adapter. "base" is the field name given to Moshi for error reports, and
   * it stays "base" even when the adapter reads the "error" key.
   */
  private val nullableFontNameAdapter: JsonAdapter<StyleElements.FontName?> =
      moshi.adapter<StyleElements.FontName?>(StyleElements.FontName::class.java, emptySet(),
      "base")

  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupFontFamilyStyle").append(')') }

  public override
      fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupFontFamilyStyle? {
    var primaryFontFamily: StyleElements.FontName? = null
    var secondaryFontFamily: StyleElements.FontName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          primaryFontFamily = nullableFontNameAdapter.fromJson(reader)
        }
        1 -> {
          // For {"error":"X"} only this branch runs, so primaryFontFamily stays null.
          secondaryFontFamily = nullableFontNameAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputRadioGroupFontFamilyStyle(
        primaryFontFamily = primaryFontFamily,
        secondaryFontFamily = secondaryFontFamily
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: AttributeStyles.InputRadioGroupFontFamilyStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableFontNameAdapter.toJson(writer, value.primaryFontFamily)
    // The name "error" matches the reading side, where index 1 fills secondaryFontFamily, so a
    // written style reads back unchanged.
    writer.name("error")
    nullableFontNameAdapter.toJson(writer, value.secondaryFontFamily)
    writer.endObject()
  }
}
