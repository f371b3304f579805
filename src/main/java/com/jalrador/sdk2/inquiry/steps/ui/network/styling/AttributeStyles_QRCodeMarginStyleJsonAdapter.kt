/*
 * Maps AttributeStyles.QRCodeMarginStyle to a JSON object whose "base" key holds a
 * StyleElements.DPMeasurementSet, read and written through one adapter obtained from Moshi. The
 * reader fills the constructor from "base"; the writer emits value.margin under that key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_QRCodeMarginStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.QRCodeMarginStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The adapter is looked up once, when this adapter is built, and reused for every read and
   * write. The trailing "base" is the field name Moshi uses in its lookup error messages.
   */
  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter(StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeMarginStyle {
      var base: StyleElements.DPMeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->
          base = this.nullableDPMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      return AttributeStyles.QRCodeMarginStyle(
          base)
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.QRCodeMarginStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writing always opens an object and names "base" before delegating, whatever the margin
    // holds.
    writer.beginObject()
    writer.name("base")
    this.nullableDPMeasurementSetAdapter.toJson(writer, value.margin)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.QRCodeMarginStyle").append(')')
  }
}
