/*
 * Converts a StyleElements.DPMeasurementSet to and from a JSON object keyed by "base", passing
 * that key's value to Moshi's adapter for StyleElements.DPSizeSet. Reading ignores every other
 * key, and writing emits an object holding only "base".
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StyleElements_DPMeasurementSetJsonAdapter(moshi: Moshi) : JsonAdapter<StyleElements.DPMeasurementSet>() {
  /**
   * This is a pre-encoded name table: selectName returns 0 for "base" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPSizeSetAdapter: JsonAdapter<StyleElements.DPSizeSet?> =
      moshi.adapter(StyleElements.DPSizeSet::class.java, emptySet(), "base")

  override 
  fun fromJson(reader: JsonReader): StyleElements.DPMeasurementSet {
    reader.beginObject()
    var base: StyleElements.DPSizeSet? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableDPSizeSetAdapter.fromJson(reader)
        -1 -> {
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StyleElements.DPMeasurementSet(
        base = base
    )
  }

  override 
  fun toJson(writer: JsonWriter, value: StyleElements.DPMeasurementSet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPSizeSetAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * The capacity 52 is the exact output length: 21 characters of prefix, 30 for the type name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("StyleElements.DPMeasurementSet").append(')')
  }
}
