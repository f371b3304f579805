/*
 * Serializes AttributeStyles.ClickableStackGapStyle to a JSON object with a single "base" key
 * holding a StyleElements.DPMeasurement, and parses it back. The nested measurement goes through a
 * child adapter that Moshi supplies at construction. Keys other than "base" are skipped while
 * reading.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ClickableStackGapStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackGapStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter(StyleElements.DPMeasurement::class.java, emptySet(), "base")

  /**
   * The capacity 60 matches the label exactly: 21 for the prefix, 38 for the type name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackGapStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackGapStyle {
    reader.beginObject()
    var base: StyleElements.DPMeasurement? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A second "base" key replaces the first value, and a missing key leaves base null in the
        // returned style.
        0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackGapStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackGapStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    out.name("base")
    nullableDPMeasurementAdapter.toJson(out, value.base)
    out.endObject()
  }
}
