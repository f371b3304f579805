/*
 * Converts a JSON object whose only recognised key is "base" to and from
 * AttributeStyles.RemoteImageHeightStyle, handing the key's value to Moshi's
 * StyleElements.Measurement adapter. Reading keeps the last "base" seen and skips every other key.
 * Writing emits "base" with the height as it is.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_RemoteImageHeightStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.RemoteImageHeightStyle>() {
  private val options: Options = Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.RemoteImageHeightStyle? {
    var height: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing "base" leaves height null, and a repeated one overwrites the earlier value.
        0 -> height = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.RemoteImageHeightStyle(
        height = height
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.RemoteImageHeightStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  /**
   * Capacity 60 equals the output length: 21 for "GeneratedJsonAdapter(", 38 for the type name and
   * 1 for ")".
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.RemoteImageHeightStyle")
      append(')')
    }
}
