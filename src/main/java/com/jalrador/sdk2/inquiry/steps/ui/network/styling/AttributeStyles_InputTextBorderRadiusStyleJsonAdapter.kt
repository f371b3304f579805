/*
 * Maps an InputTextBorderRadiusStyle to and from a JSON object whose only recognized key, "base",
 * carries its radius as a DPMeasurement. Parsing reads that key into a local, skips everything
 * else, and constructs the style only after endObject; writing emits the radius under the same
 * key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputTextBorderRadiusStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.InputTextBorderRadiusStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> = moshi.adapter<StyleElements.DPMeasurement?>(
      StyleElements.DPMeasurement::class.java, emptySet(), "base")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderRadiusStyle").append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderRadiusStyle {
    var baseValue: StyleElements.DPMeasurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With a single option, selectName returns 0 for "base" and -1 for any other name, so these
      // two branches cover every key.
      when (reader.selectName(options)) {
        0 -> {
          baseValue = nullableDPMeasurementAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputTextBorderRadiusStyle(
        baseValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputTextBorderRadiusStyle?):
      Unit {
    // A null style throws here instead of being written as JSON null, so nullable fields of this
    // type need the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value_.radius)
    writer.endObject()
  }
}
