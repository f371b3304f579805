/*
 * Converts a footer padding style to and from a JSON object with one "base" key, handing the
 * nested measurement set to an adapter obtained from Moshi once at construction; reads and writes
 * keep no state between calls.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_FooterPaddingStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.FooterPaddingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  /**
   * Capacity 56 is the exact length: 21 for "GeneratedJsonAdapter(", 34 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.FooterPaddingStyle").append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.FooterPaddingStyle {
    // Left null when the key is absent, so {} yields base null; if the key repeats, the last value
    // wins.
    var base: StyleElements.MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.FooterPaddingStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.FooterPaddingStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
