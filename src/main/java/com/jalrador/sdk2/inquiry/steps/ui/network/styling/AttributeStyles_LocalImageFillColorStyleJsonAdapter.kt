/*
 * Reads and writes AttributeStyles.LocalImageFillColorStyle as a JSON object with "base" and
 * "background" keys. Both values go through one SimpleElementColor adapter taken from Moshi.
 * fromJson passes the two values to the constructor in that order, and toJson writes them back
 * from first and second, so "base" pairs with first and "background" with second.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_LocalImageFillColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageFillColorStyle>() {

  /**
   * selectName returns the index of the matched name in this list: 0 for "base", 1 for
   * "background", and -1 for any other key, which is what the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "base",
    "background")

  private val nullableSimpleElementColorAdapter:
      JsonAdapter<StyleElements.SimpleElementColor?> = moshi
      .adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageFillColorStyle {
      var base: StyleElements.SimpleElementColor? = null
      var background: StyleElements.SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Input {"extra": 1, "base": b} gives -1, which is skipped, and then 0. A key absent from
      // the input leaves its variable null, and a repeated key keeps its last value.
      when (reader.selectName(this.options)) {
        0 ->
          base = this.nullableSimpleElementColorAdapter.fromJson(reader)
        1 ->
          background = this.nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      return AttributeStyles.LocalImageFillColorStyle(
          base,
          background)
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.LocalImageFillColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableSimpleElementColorAdapter.toJson(writer, value.first)
    writer.name("background")
    this.nullableSimpleElementColorAdapter.toJson(writer, value.second)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageFillColorStyle").append(')')
  }
}
