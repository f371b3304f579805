/*
 * Converts AttributeStyles.TextBasedFontFamilyStyle to and from a JSON object in which "base"
 * carries the font family, parsed and written by Moshi's StyleElements.FontName adapter. Other
 * keys are read past and discarded. An absent "base" yields a style whose fontFamily is null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_TextBasedFontFamilyStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.TextBasedFontFamilyStyle>() {
  /**
   * Options pre-encodes "base" so selectName can match it without allocating a String for each
   * key.
   */
  private val options: Options = Options.of("base")

  private val nullableFontNameAdapter: JsonAdapter<StyleElements.FontName?> =
      moshi.adapter(StyleElements.FontName::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontFamilyStyle? {
    var fontFamily: StyleElements.FontName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fontFamily = nullableFontNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedFontFamilyStyle(
        fontFamily = fontFamily
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.TextBasedFontFamilyStyle?) {
    // toJson has no null path of its own, so passing null throws before anything is written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableFontNameAdapter.toJson(writer, value.fontFamily)
    writer.endObject()
  }

  /**
   * 62 is 21 + 40 + 1, the exact output length.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.TextBasedFontFamilyStyle")
      append(')')
    }
}
