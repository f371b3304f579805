/*
 * Serialises AttributeStyles.SpacerHeightStyle as an object holding one "base" entry, whose value
 * Moshi's StyleElements.DPMeasurement adapter reads and writes as the height. Parsing tolerates
 * extra keys and a missing "base". Writing requires a non-null style object.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_SpacerHeightStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.SpacerHeightStyle>() {
  private val options: Options = Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter(StyleElements.DPMeasurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.SpacerHeightStyle? {
    var height: StyleElements.DPMeasurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each pass consumes exactly one name and its value, so hasNext eventually reaches the end
      // of the object.
      when (reader.selectName(options)) {
        0 -> height = nullableDPMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.SpacerHeightStyle(
        height = height
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.SpacerHeightStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written even when height is null, and the nested adapter decides how that value
    // is emitted.
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  /**
   * Capacity 55 is 21 + 33 + 1 characters, the full result.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.SpacerHeightStyle")
      append(')')
    }
}
