/*
 * Maps AttributeStyles.RemoteImageWidthStyle to the JSON shape {"base": …} and back, with the
 * width parsed and written by Moshi's StyleElements.Measurement adapter. Unknown keys are dropped
 * on read, so they do not survive a round trip.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_RemoteImageWidthStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.RemoteImageWidthStyle>() {
  private val options: Options = Options.of("base")

  /**
   * The "base" argument only names this property in Moshi's lookup error messages.
   */
  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.RemoteImageWidthStyle? {
    var width: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When the key repeats, the last "base" wins.
        0 -> width = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.RemoteImageWidthStyle(
        width = width
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.RemoteImageWidthStyle?) {
    // Null is refused here although fromJson's return type allows it, so writing null needs the
    // nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value.width)
    writer.endObject()
  }

  /**
   * 59 = 21 + 37 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.RemoteImageWidthStyle")
      append(')')
    }
}
