/*
 * Round-trips AttributeStyles.SpacerWidthStyle through a JSON object keyed by "base", with the
 * width handled by Moshi's StyleElements.DPMeasurement adapter. fromJson starts with beginObject,
 * so the reader must be positioned at the start of an object.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_SpacerWidthStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.SpacerWidthStyle>() {
  private val options: Options = Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter(StyleElements.DPMeasurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.SpacerWidthStyle? {
    var width: StyleElements.DPMeasurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "base" appears twice, the second value replaces the first.
        0 -> width = nullableDPMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject succeeds only after hasNext reports no more names, which the loop guarantees.
    reader.endObject()
    return AttributeStyles.SpacerWidthStyle(
        width = width
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.SpacerWidthStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.width)
    writer.endObject()
  }

  /**
   * 54 = 21 + 32 + 1, matching the string built below.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.SpacerWidthStyle")
      append(')')
    }
}
