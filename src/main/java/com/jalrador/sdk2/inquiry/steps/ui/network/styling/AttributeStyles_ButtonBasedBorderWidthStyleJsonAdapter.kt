/*
 * Converts ButtonBasedBorderWidthStyle to and from JSON of the form {"base": …}, where the value
 * is a DPMeasurementSet. That value is handled by an adapter taken from Moshi when this adapter is
 * built. Any other keys are read past and dropped, so they are lost on a read-then-write round
 * trip.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedBorderWidthStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedBorderWidthStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")
  private val nullableDPMeasurementSetAdapter:
      JsonAdapter<StyleElements.DPMeasurementSet?> = moshi.adapter<StyleElements.DPMeasurementSet?>(StyleElements.DPMeasurementSet::class.java, emptySet(),
      "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedBorderWidthStyle? {
    reader.beginObject()
    var base: StyleElements.DPMeasurementSet? = null

    while (reader.hasNext()) {
      when(reader.selectName(this.options)) {
        // Whatever the nested adapter returns is stored as is, null included.
        0 -> base = nullableDPMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedBorderWidthStyle(
        base = base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedBorderWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * 65 = 21 prefix chars + 43 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedBorderWidthStyle").append(')') }
}
