/*
 * Maps AttributeStyles.ClickableStackAlignmentStyle to and from JSON, where its base field is a
 * StyleElements.Position handled by a nested Moshi adapter. fromJson accepts only an object, keeps
 * the last "base" value and skips any other key. toJson requires a non-null value and writes the
 * single "base" key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ClickableStackAlignmentStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeStyles.ClickableStackAlignmentStyle?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * This adapter is created once from the constructor's Moshi instance and is shared by fromJson
   * and toJson.
   */
  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
      moshi.adapter<StyleElements.Position?>(StyleElements.Position::class.java, emptySet(),
      "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackAlignmentStyle {
    var base: StyleElements.Position? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping also covers unknown values that are arrays or objects, however deeply nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackAlignmentStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AttributeStyles.ClickableStackAlignmentStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 66 is 21 for the prefix, plus 44 for the type name, plus 1 for ')'.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackAlignmentStyle")
      append(')')
    }
}
