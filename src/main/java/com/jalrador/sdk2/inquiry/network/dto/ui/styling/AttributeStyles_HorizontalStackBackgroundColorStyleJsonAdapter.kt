/*
 * Maps a HorizontalStackBackgroundColorStyle to and from a JSON object whose single field "base"
 * holds a SimpleElementColor. Decoding walks the object key by key, and encoding always emits the
 * same one-key shape.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.HorizontalStackBackgroundColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor

public class AttributeStyles_HorizontalStackBackgroundColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HorizontalStackBackgroundColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
      moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

  /**
   * The 73 characters are the 21-character prefix, 51 for the type name and the final ')'.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackBackgroundColorStyle")
      append(')') }

  override fun fromJson(reader: JsonReader): HorizontalStackBackgroundColorStyle {
    var base: SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown key's whole value, including any nested object or array, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "base" key gives a style whose base is null rather than an error.
    return HorizontalStackBackgroundColorStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: HorizontalStackBackgroundColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
