/*
 * Converts a horizontal stack alignment style to and from a JSON object whose one "base" key holds
 * a position, parsed by a delegate adapter that Moshi supplies when this adapter is constructed.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_HorizontalStackAlignmentStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.HorizontalStackAlignmentStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
      moshi.adapter(StyleElements.Position::class.java, emptySet(), "base")

  /**
   * 67 is 21 for "GeneratedJsonAdapter(", 45 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackAlignmentStyle").append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackAlignmentStyle {
    var base: StyleElements.Position? = null
    // Moshi throws here if the next token is not an object; the endObject call after the loop
    // consumes the closing brace.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackAlignmentStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.HorizontalStackAlignmentStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
