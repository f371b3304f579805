/*
 * Decodes and encodes AttributeStyles.InputRadioGroupFontSizeStyle as a JSON object with a "base"
 * and an "error" font size. Both sizes are handled by one DPMeasurement adapter fetched from Moshi
 * when this adapter is built. Keys may come in any order: each recognised key fills its variable,
 * unknown keys are skipped, and the style is built once the object closes.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputRadioGroupFontSizeStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputRadioGroupFontSizeStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base", "error")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter<StyleElements.DPMeasurement?>(StyleElements.DPMeasurement::class.java,
      emptySet(), "base")

  /**
   * 66 is the exact length: 21 + 44 for the qualified type name + 1.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupFontSizeStyle").append(')') }

  public override
      fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupFontSizeStyle? {
    // Both sizes start as null, so a key missing from the JSON leaves its size null rather than
    // causing an error.
    var primaryFontSize: StyleElements.DPMeasurement? = null
    var secondaryFontSize: StyleElements.DPMeasurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          primaryFontSize = nullableDPMeasurementAdapter.fromJson(reader)
        }
        1 -> {
          secondaryFontSize = nullableDPMeasurementAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          // Skipping the value keeps the reader in step; without it, the next selectName would
          // meet a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputRadioGroupFontSizeStyle(
        primaryFontSize = primaryFontSize,
        secondaryFontSize = secondaryFontSize
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: AttributeStyles.InputRadioGroupFontSizeStyle?) {
    // The check runs before beginObject, so a null value leaves the writer untouched.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.primaryFontSize)
    writer.name("error")
    nullableDPMeasurementAdapter.toJson(writer, value.secondaryFontSize)
    writer.endObject()
  }
}
