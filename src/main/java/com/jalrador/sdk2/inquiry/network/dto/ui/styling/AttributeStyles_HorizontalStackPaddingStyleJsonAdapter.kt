/*
 * Reads and writes a HorizontalStackPaddingStyle as a JSON object that carries one MeasurementSet
 * under "base". Parsing tolerates extra keys, and the adapter keeps only the options and the field
 * adapter as state, both fixed at construction.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.HorizontalStackPaddingStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

public class AttributeStyles_HorizontalStackPaddingStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HorizontalStackPaddingStyle>() {
  /**
   * Built once and reused for every key that selectName checks in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  /**
   * 65 = 21 for the prefix + 43 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackPaddingStyle")
      append(')') }

  override fun fromJson(reader: JsonReader): HorizontalStackPaddingStyle {
    var base: MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Works for a value of any JSON type, so unexpected keys never make fromJson fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Called only after endObject has consumed the closing brace, so the reader sits past this
    // object when the style is returned.
    return HorizontalStackPaddingStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: HorizontalStackPaddingStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
