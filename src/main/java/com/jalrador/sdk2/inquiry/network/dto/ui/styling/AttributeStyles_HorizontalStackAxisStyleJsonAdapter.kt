/*
 * Reads and writes a HorizontalStackAxisStyle as a JSON object with one known key, "base", whose
 * value goes through Moshi's AxisContainer adapter. That adapter is fetched once at construction
 * and shared by fromJson and toJson.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.HorizontalStackAxisStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.AxisContainer

public class AttributeStyles_HorizontalStackAxisStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HorizontalStackAxisStyle>() {
  /**
   * Gives "base" index 0, so selectName returns 0 for it and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableAxisContainerAdapter: JsonAdapter<AxisContainer?> =
      moshi.adapter(AxisContainer::class.java, emptySet(), "base")

  /**
   * Capacity 62 is the exact length: 21 for the prefix, 40 for the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackAxisStyle").append(')') }

  override fun fromJson(reader: JsonReader): HorizontalStackAxisStyle {
    // Remains null if "base" is absent; if the key repeats, the last value wins.
    var base: AxisContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableAxisContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HorizontalStackAxisStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: HorizontalStackAxisStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableAxisContainerAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
