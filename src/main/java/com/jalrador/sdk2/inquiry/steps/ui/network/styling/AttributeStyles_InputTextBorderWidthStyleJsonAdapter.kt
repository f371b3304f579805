/*
 * Maps an InputTextBorderWidthStyle to and from a JSON object whose only recognized key, "base",
 * carries its width as a DPMeasurementSet. The shared DPMeasurementSet adapter parses and writes
 * the nested value; this class only frames the object and routes the single key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputTextBorderWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.InputTextBorderWidthStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> = moshi.adapter<StyleElements.DPMeasurementSet?>(
      StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderWidthStyle").append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderWidthStyle {
    // Missing or null "base" leaves this null, so {} gives a style with a null width; if the key
    // repeats, the last value wins.
    var baseValue: StyleElements.DPMeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          baseValue = nullableDPMeasurementSetAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs after the loop so the reader is past this object before the style is returned
    // to the caller.
    reader.endObject()
    return AttributeStyles.InputTextBorderWidthStyle(
        baseValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputTextBorderWidthStyle?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementSetAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
