/*
 * Converts an InputSelectBorderWidthStyle to and from {"base": ...}, where the value is a
 * DPMeasurementSet handled by Moshi's adapter for that type.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectBorderWidthStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputSelectBorderWidthStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * This is the only delegate. Every "base" value passes through it in both directions.
   */
  private val nullableDPMeasurementSetAdapter: JsonAdapter<DPMeasurementSet?> =
    moshi.adapter(DPMeasurementSet::class.java, emptySet(), "base")

  /**
   * 65 is 21 for the prefix, 43 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBorderWidthStyle")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderWidthStyle {
    var value: DPMeasurementSet? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any keys other than "base" are ignored, and if "base" is repeated, the last one wins.
        0 -> value = nullableDPMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The style is built only after the object is closed, so invalid JSON fails before any style
    // exists.
    return AttributeStyles.InputSelectBorderWidthStyle(value)
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputSelectBorderWidthStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The style's value property is written under "base", matching what fromJson reads.
    nullableDPMeasurementSetAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
