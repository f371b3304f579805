/*
 * Reads and writes an InputSelectBorderRadiusStyle as an object whose only key, "base", carries a
 * DPMeasurement.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectBorderRadiusStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputSelectBorderRadiusStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The adapter is fetched once when this adapter is built and is reused on every read and write.
   */
  private val nullableDPMeasurementAdapter: JsonAdapter<DPMeasurement?> =
    moshi.adapter(DPMeasurement::class.java, emptySet(), "base")

  /**
   * 66 is 21 for the prefix, 44 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBorderRadiusStyle")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderRadiusStyle {
    var value: DPMeasurement? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Parsing of the measurement is left entirely to the DPMeasurement adapter, including
        // whatever it does with malformed input.
        0 -> value = nullableDPMeasurementAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "base" key gives a style whose value is null.
    return AttributeStyles.InputSelectBorderRadiusStyle(value)
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputSelectBorderRadiusStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
