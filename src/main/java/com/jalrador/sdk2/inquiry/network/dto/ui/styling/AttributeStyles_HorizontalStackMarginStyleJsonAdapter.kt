/*
 * Converts a HorizontalStackMarginStyle to and from JSON and stores its sole property under "base"
 * through Moshi's MeasurementSet adapter. The same delegate is used for reading and writing.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.HorizontalStackMarginStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

public class AttributeStyles_HorizontalStackMarginStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HorizontalStackMarginStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  /**
   * 64 = 21 for the prefix + 42 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackMarginStyle")
      append(')') }

  override fun fromJson(reader: JsonReader): HorizontalStackMarginStyle {
    var base: MeasurementSet? = null
    reader.beginObject()
    // hasNext turns false at the closing brace, so an empty object {} skips the loop and gives a
    // style with a null base.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HorizontalStackMarginStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: HorizontalStackMarginStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object that endObject closes after the single name/value pair, and the writer
    // requires that nesting to balance.
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
