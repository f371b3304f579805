/*
 * Maps AttributeStyles.HorizontalStackPaddingStyle to and from a JSON object keyed "base", whose
 * value is decoded and encoded by a DPMeasurementSet adapter obtained from the Moshi instance.
 * fromJson scans every key, keeps the last "base" value and drops all other keys. toJson writes
 * "base" even when padding is null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_HorizontalStackPaddingStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.HorizontalStackPaddingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter<StyleElements.DPMeasurementSet?>(StyleElements.DPMeasurementSet::class.java,
      emptySet(), "base")

  /**
   * 65 = 21 for "GeneratedJsonAdapter(" + 43 for "AttributeStyles.HorizontalStackPaddingStyle" + 1
   * for ')'.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackPaddingStyle").append(')') }

  public override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackPaddingStyle? {
    var base: StyleElements.DPMeasurementSet? = null
    // beginObject rejects any token that is not an object, so a bare JSON null never reaches the
    // loop.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableDPMeasurementSetAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // padding is null when the object has no "base" key, as with {}.
    return AttributeStyles.HorizontalStackPaddingStyle(
        padding = base
    )
  }

  public override fun toJson(writer: JsonWriter, value: AttributeStyles.HorizontalStackPaddingStyle?)
      {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementSetAdapter.toJson(writer, value.padding)
    writer.endObject()
  }
}
