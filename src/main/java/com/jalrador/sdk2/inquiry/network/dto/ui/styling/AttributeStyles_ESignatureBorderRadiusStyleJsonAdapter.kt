/*
 * Converts AttributeStyles.ESignatureBorderRadiusStyle to and from a JSON object carrying a single
 * "base" key, whose value is a Measurement read and written by an adapter obtained from the given
 * Moshi. Other keys in the input are ignored, and the output contains only "base".
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

public class AttributeStyles_ESignatureBorderRadiusStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.ESignatureBorderRadiusStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun toString(): String =
      """GeneratedJsonAdapter(${"AttributeStyles.ESignatureBorderRadiusStyle"})"""

  override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureBorderRadiusStyle {
    var base: Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only match possible, because the options list holds the single name
        // "base".
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The loop stops only at the closing brace, which endObject consumes before the style is
    // built.
    reader.endObject()
    return AttributeStyles.ESignatureBorderRadiusStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureBorderRadiusStyle?) {
    // Checked first, so a null style fails before anything is written to the stream.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
