/*
 * Reads and writes AttributeStyles.LocalImageHeightStyle as a JSON object whose only recognised
 * key, "base", holds a Measurement handled by an adapter taken from Moshi. The JSON name differs
 * from the property name: fromJson passes "base" to the constructor, while toJson reads
 * value.height.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_LocalImageHeightStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageHeightStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The trailing "base" is the field name Moshi puts in its error message if no Measurement
   * adapter can be found.
   */
  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageHeightStyle {
      var base: StyleElements.Measurement? = null
    reader.beginObject()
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
      return AttributeStyles.LocalImageHeightStyle(
          base)
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.LocalImageHeightStyle?) {
    // A null value is rejected rather than written as JSON null, so callers that may pass null
    // must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableMeasurementAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  /**
   * The capacity 59 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 37 for
   * the type name and 1 for ")".
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageHeightStyle").append(')')
  }
}
