/*
 * Serialises a HorizontalStackBorderRadiusStyle as a one-key JSON object and parses it back. The
 * "base" value, a Measurement, goes to the adapter Moshi supplies at construction time.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.HorizontalStackBorderRadiusStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

public class AttributeStyles_HorizontalStackBorderRadiusStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HorizontalStackBorderRadiusStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * Looked up with an empty annotation set, so this is Moshi's plain Measurement adapter with no
   * qualifier.
   */
  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  /**
   * Sized to the result's 70 characters: 21 for the prefix, 48 for the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackBorderRadiusStyle")
      append(')') }

  override fun fromJson(reader: JsonReader): HorizontalStackBorderRadiusStyle {
    var base: Measurement? = null
    reader.beginObject()
    // Runs once per key until the closing brace, and each key is either read into base or skipped.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HorizontalStackBorderRadiusStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: HorizontalStackBorderRadiusStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
