/*
 * Parses and writes ButtonBasedFontSizeStyle as a one-key JSON object. The "base" value is sent
 * through the DPMeasurement adapter that Moshi supplies at construction. The reader must be
 * positioned at an object, and after fromJson it sits just past that object's closing brace.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedFontSizeStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedFontSizeStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")
  private val nullableDPMeasurementAdapter:
      JsonAdapter<StyleElements.DPMeasurement?> = moshi.adapter<StyleElements.DPMeasurement?>(StyleElements.DPMeasurement::class.java, emptySet(),
      "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedFontSizeStyle? {
    reader.beginObject()
    var base: StyleElements.DPMeasurement? = null

    while (reader.hasNext()) {
      when(reader.selectName(this.options)) {
        // Each pass of the loop consumes one name and its value, and hasNext turns false at the
        // closing brace.
        0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedFontSizeStyle(
        base = base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedFontSizeStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * 62 = 21 for the prefix + 40 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedFontSizeStyle").append(')') }
}
