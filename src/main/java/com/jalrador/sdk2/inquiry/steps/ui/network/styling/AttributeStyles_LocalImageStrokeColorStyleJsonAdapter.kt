/*
 * Reads and writes AttributeStyles.LocalImageStrokeColorStyle as a JSON object with one "base"
 * key, whose value goes through a SimpleElementColor adapter from Moshi. Reading builds the style
 * from whatever "base" held, or null if it was absent. Writing always emits the "base" name and
 * then hands value.color to the same adapter.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_LocalImageStrokeColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageStrokeColorStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageStrokeColorStyle {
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
    // endObject is required after the loop to consume the closing brace. Returning without it
    // would leave the reader inside this object.
    reader.endObject()
      return AttributeStyles.LocalImageStrokeColorStyle(
          base)
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.LocalImageStrokeColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableSimpleElementColorAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  /**
   * 64 equals 21 + 42 + 1, the lengths of the three appended pieces, so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageStrokeColorStyle")
          .append(')')
  }
}
