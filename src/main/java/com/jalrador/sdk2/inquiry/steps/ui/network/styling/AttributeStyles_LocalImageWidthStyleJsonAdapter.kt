/*
 * Converts AttributeStyles.LocalImageWidthStyle to and from a JSON object whose "base" key carries
 * a StyleElements.Measurement. The Measurement adapter is looked up once from Moshi in the
 * constructor. On read the key fills the only constructor argument; on write value.width is
 * emitted under "base".
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_LocalImageWidthStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageWidthStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageWidthStyle {
      var base: StyleElements.Measurement? = null
    reader.beginObject()
    // hasNext turns false at the closing brace, so the loop runs once per member. With {"base":
    // m1, "base": m2} the second assignment wins.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->
          base = this.nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      return AttributeStyles.LocalImageWidthStyle(
          base)
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.LocalImageWidthStyle?) {
    // Null input throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableMeasurementAdapter.toJson(writer, value.width)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageWidthStyle").append(')')
  }
}
