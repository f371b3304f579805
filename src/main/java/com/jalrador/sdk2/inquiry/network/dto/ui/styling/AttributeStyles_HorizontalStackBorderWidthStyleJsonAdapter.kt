/*
 * Handles a HorizontalStackBorderWidthStyle in both directions. fromJson collects the optional
 * "base" MeasurementSet from an object and wraps it, and toJson writes that value back under the
 * same key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.HorizontalStackBorderWidthStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

public class AttributeStyles_HorizontalStackBorderWidthStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HorizontalStackBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  /**
   * 69 characters: 21 for the prefix, 47 for the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackBorderWidthStyle")
      append(')') }

  override fun fromJson(reader: JsonReader): HorizontalStackBorderWidthStyle {
    var base: MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unmatched key that selectName left unread,
          // then this drops its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HorizontalStackBorderWidthStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: HorizontalStackBorderWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written unconditionally, since no branch leaves out the key when base is null.
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
