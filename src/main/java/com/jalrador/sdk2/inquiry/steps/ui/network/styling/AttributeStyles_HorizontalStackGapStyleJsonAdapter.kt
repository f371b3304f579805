/*
 * Converts between a JSON object with one key, "base", and an
 * AttributeStyles.HorizontalStackGapStyle whose gap holds that key's value. Reading walks the
 * object's keys once through the options table and hands each value to a DPMeasurement adapter
 * taken from the Moshi instance. Writing emits the same single key through that adapter.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_HorizontalStackGapStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.HorizontalStackGapStyle>() {
  /**
   * Index 0 of this table is "base"; selectName returns that index on a match and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter<StyleElements.DPMeasurement?>(StyleElements.DPMeasurement::class.java,
      emptySet(), "base")

  /**
   * Capacity 61 is 21 for "GeneratedJsonAdapter(", 39 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackGapStyle").append(')') }

  public override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackGapStyle? {
    var base: StyleElements.DPMeasurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "base" key overwrites the earlier value, and a missing key leaves gap null.
          base = nullableDPMeasurementAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackGapStyle(
        gap = base
    )
  }

  public override fun toJson(writer: JsonWriter, value: AttributeStyles.HorizontalStackGapStyle?)
      {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.gap)
    writer.endObject()
  }
}
