/*
 * Reads and writes AttributeStyles.ButtonBasedHeightStyle as a JSON object with a single "base"
 * key, whose value goes through a Moshi adapter for StyleElements.DPMeasurement. fromJson walks
 * the object's keys and keeps only "base", and toJson writes that key back.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedHeightStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeStyles.ButtonBasedHeightStyle?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter<StyleElements.DPMeasurement?>(StyleElements.DPMeasurement::class.java,
      emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedHeightStyle {
    var base: StyleElements.DPMeasurement? = null

    // beginObject throws if the next token is not an object, so a bare value or an array fails
    // here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedHeightStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AttributeStyles.ButtonBasedHeightStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 60 is 21 for the prefix, plus 38 for the type name, plus 1 for ')'.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedHeightStyle")
      append(')')
    }
}
