/*
 * Maps AttributeStyles.TextBasedFontWeightStyle to a JSON object whose "base" key carries the
 * weight, read and written through Moshi's StyleElements.FontWeightContainer adapter. The adapter
 * keeps only lookups created in the constructor, so one instance can serve repeated calls.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_TextBasedFontWeightStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.TextBasedFontWeightStyle>() {
  private val options: Options = Options.of("base")

  /**
   * Fetched once at construction rather than on each call, and the "base" argument labels the
   * lookup in Moshi's error messages.
   */
  private val nullableFontWeightContainerAdapter: JsonAdapter<StyleElements.FontWeightContainer?> =
      moshi.adapter(StyleElements.FontWeightContainer::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontWeightStyle? {
    var fontWeight: StyleElements.FontWeightContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing "base" leaves fontWeight null, and a repeated key keeps the last value.
        0 -> fontWeight = nullableFontWeightContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedFontWeightStyle(
        fontWeight = fontWeight
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.TextBasedFontWeightStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableFontWeightContainerAdapter.toJson(writer, value.fontWeight)
    writer.endObject()
  }

  /**
   * 62 = 21 + 40 + 1 characters in total.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.TextBasedFontWeightStyle")
      append(')')
    }
}
