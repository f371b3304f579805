/*
 * Reads and writes AttributeStyles.InputRadioGroupLetterSpacingStyle, whose first and second
 * spacings travel in JSON as "base" and "error". A single DPMeasurement adapter from Moshi handles
 * both values. toJson emits both keys in the order the options table lists them.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputRadioGroupLetterSpacingStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputRadioGroupLetterSpacingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base", "error")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter<StyleElements.DPMeasurement?>(StyleElements.DPMeasurement::class.java,
      emptySet(), "base")

  /**
   * 71 = 21 + 49 for "AttributeStyles.InputRadioGroupLetterSpacingStyle" + 1.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupLetterSpacingStyle").append(')') }

  public override
      fun fromJson(reader: JsonReader):
      AttributeStyles.InputRadioGroupLetterSpacingStyle? {
    var first: StyleElements.DPMeasurement? = null
    var second: StyleElements.DPMeasurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"error":{...},"base":{...}}, selectName returns 1 and then 0, so second is filled
      // before first; the result is the same as with the keys in order.
      when (reader.selectName(options)) {
        0 -> {
          first = nullableDPMeasurementAdapter.fromJson(reader)
        }
        1 -> {
          second = nullableDPMeasurementAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace and leaves the reader just past this object, ready for
    // whatever encloses it.
    reader.endObject()
    return AttributeStyles.InputRadioGroupLetterSpacingStyle(
        first = first,
        second = second
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: AttributeStyles.InputRadioGroupLetterSpacingStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // A null first is passed to the adapter as it is, so the "base" name is written whatever the
    // value.
    nullableDPMeasurementAdapter.toJson(writer, value.first)
    writer.name("error")
    nullableDPMeasurementAdapter.toJson(writer, value.second)
    writer.endObject()
  }
}
