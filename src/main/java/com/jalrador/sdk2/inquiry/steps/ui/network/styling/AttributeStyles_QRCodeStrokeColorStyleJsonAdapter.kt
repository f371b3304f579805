/*
 * Reads and writes AttributeStyles.QRCodeStrokeColorStyle as a JSON object with one "base" key,
 * whose value passes through a SimpleElementColor adapter from Moshi. fromJson builds the style
 * from that value, or from null when the key is absent. toJson writes value.strokeColor back under
 * "base".
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_QRCodeStrokeColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.QRCodeStrokeColorStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeStrokeColorStyle {
      var base: StyleElements.SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->
          base = this.nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown members such as {"width": 3} are skipped whole, so extra keys in the input do
          // not cause a failure here.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      return AttributeStyles.QRCodeStrokeColorStyle(
          base)
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.QRCodeStrokeColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableSimpleElementColorAdapter.toJson(writer, value.strokeColor)
    writer.endObject()
  }

  /**
   * 60 = 21 + 38 + 1: the prefix, "AttributeStyles.QRCodeStrokeColorStyle" and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.QRCodeStrokeColorStyle").append(')')
  }
}
