/*
 * Reads and writes AttributeStyles.TextBasedFontSizeStyle as {"base": size}, with the font size
 * handled by Moshi's StyleElements.DPMeasurement adapter. Reading builds the style from whatever
 * "base" held last. Writing always produces exactly one "base" entry.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_TextBasedFontSizeStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.TextBasedFontSizeStyle>() {
  private val options: Options = Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter(StyleElements.DPMeasurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontSizeStyle? {
    var fontSize: StyleElements.DPMeasurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 exists because options lists the single name "base".
        0 -> fontSize = nullableDPMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped unparsed, so nested content under unknown keys is never checked.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedFontSizeStyle(
        fontSize = fontSize
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.TextBasedFontSizeStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.fontSize)
    writer.endObject()
  }

  /**
   * 60 = 21 + 38 + 1, the length of the finished string.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.TextBasedFontSizeStyle")
      append(')')
    }
}
