/*
 * Converts a StyleElements.Position to and from a JSON object with one "base" key, whose value is
 * read and written by Moshi's adapter for StyleElements.PositionType. Unknown keys are skipped on
 * read, and only "base" is written.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StyleElements_PositionJsonAdapter(moshi: Moshi) : JsonAdapter<StyleElements.Position>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionTypeAdapter: JsonAdapter<StyleElements.PositionType?> =
      moshi.adapter(StyleElements.PositionType::class.java, emptySet(), "base")

  override 
  fun fromJson(reader: JsonReader): StyleElements.Position {
    reader.beginObject()
    // If "base" is absent, base stays null; if "base" repeats, the last value read wins.
    var base: StyleElements.PositionType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullablePositionTypeAdapter.fromJson(reader)
        -1 -> {
          // An unmatched name is not consumed by selectName, so it is skipped here before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StyleElements.Position(
        base = base
    )
  }

  override 
  fun toJson(writer: JsonWriter, value: StyleElements.Position?) {
    if (value == null) {
      // A null Position is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionTypeAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 44 is the exact length: a 21-character prefix, the 22-character type name and a closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StyleElements.Position").append(')')
  }
}
