/*
 * Maps AttributeStyles.LocalImageMarginStyle to a JSON object whose "base" key holds a
 * StyleElements.DPMeasurementSet, read and written through an adapter Moshi supplies. fromJson
 * fills the single constructor argument from "base", and toJson writes value.margin under the same
 * key, so both directions use one name.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_LocalImageMarginStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageMarginStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter(StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageMarginStyle {
      var base: StyleElements.DPMeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->
          base = this.nullableDPMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // skipName must come before skipValue. After selectName returns -1 the unmatched name
          // has not been consumed, and both calls are needed to move past the whole member.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      return AttributeStyles.LocalImageMarginStyle(
          base)
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.LocalImageMarginStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableDPMeasurementSetAdapter.toJson(writer, value.margin)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageMarginStyle").append(')')
  }
}
