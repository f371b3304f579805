/*
 * Converts a step fill color to and from a JSON object keyed "base", where the color value is read
 * and written by a nested SimpleElementColor adapter from Moshi. Both directions use the same
 * single key, and unrecognized keys in the input are skipped rather than failing the read.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class `StepStyles_UiStepFillColorJsonAdapter`(moshi: Moshi) :
    JsonAdapter<StepStyles.UiStepFillColor>() {
  /**
   * Capacity 48 equals the output length: 21 for the prefix, 26 for "StepStyles.UiStepFillColor"
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(")
      append("StepStyles.UiStepFillColor")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): StepStyles.UiStepFillColor? {
    var color: StyleElements.SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> color = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> continue
      }
    }
    // Consumes the closing brace once hasNext() reports no more names in the object.
    reader.endObject()
    return StepStyles.UiStepFillColor(
        color = color,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StepStyles.UiStepFillColor?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private
      val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")
}
