/*
 * Converts an InputRadioGroupLineHeightStyle to and from a JSON object with optional "base" and
 * "error" keys, each holding a DPMeasurement. Both keys go through one DPMeasurement adapter taken
 * from Moshi at construction, so fromJson and toJson handle the same value type.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputRadioGroupLineHeightStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputRadioGroupLineHeightStyle>() {

  /**
   * The order of the names sets the indices: selectName returns 0 for "base" and 1 for "error",
   * which match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "error")

  private val nullableDPMeasurementAdapter: JsonAdapter<DPMeasurement?> =
    moshi.adapter(DPMeasurement::class.java, emptySet(), "base")

  /**
   * A capacity of 68 is the exact length of the result: 21 characters for the prefix, 46 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupLineHeightStyle")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupLineHeightStyle {
    var base: DPMeasurement? = null
    var error: DPMeasurement? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. A key that is absent
      // leaves its field null, so {} gives a style with both fields null.
      when (reader.selectName(options)) {
        0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
        1 -> error = nullableDPMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputRadioGroupLineHeightStyle(base, error)
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputRadioGroupLineHeightStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.first)
    writer.name("error")
    nullableDPMeasurementAdapter.toJson(writer, value.second)
    writer.endObject()
  }
}
