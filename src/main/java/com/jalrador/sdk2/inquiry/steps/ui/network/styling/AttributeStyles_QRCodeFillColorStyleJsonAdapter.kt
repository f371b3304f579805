/*
 * Reads and writes AttributeStyles.QRCodeFillColorStyle as a JSON object with a single "base" key
 * holding a SimpleElementColor. One adapter taken from Moshi serves both directions. The key feeds
 * the constructor on read, and value.fillColor is written back under it.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_QRCodeFillColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.QRCodeFillColorStyle>() {

  /**
   * Options.of prepares the key list once, so selectName can match "base" and return 0, or return
   * -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeFillColorStyle {
      var base: StyleElements.SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->
          base = this.nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      return AttributeStyles.QRCodeFillColorStyle(
          base)
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.QRCodeFillColorStyle?) {
    // Only a non-null style can be written. The exception message points callers that may hold
    // null to nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableSimpleElementColorAdapter.toJson(writer, value.fillColor)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.QRCodeFillColorStyle").append(')')
  }
}
