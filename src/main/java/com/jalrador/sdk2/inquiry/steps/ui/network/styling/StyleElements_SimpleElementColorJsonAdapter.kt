/*
 * Maps a StyleElements.SimpleElementColor to and from a JSON object whose only recognised key is
 * "base", delegating that value to Moshi's adapter for StyleElements.SimpleElementColorValue.
 * fromJson must consume the whole object, including unknown keys, so the reader ends just past it.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StyleElements_SimpleElementColorJsonAdapter(moshi: Moshi) : JsonAdapter<StyleElements.SimpleElementColor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The "base" argument names the field in any error Moshi raises while looking up this adapter.
   */
  private val nullableSimpleElementColorValueAdapter: JsonAdapter<StyleElements.SimpleElementColorValue?> =
      moshi.adapter(StyleElements.SimpleElementColorValue::class.java, emptySet(), "base")

  override 
  fun fromJson(reader: JsonReader): StyleElements.SimpleElementColor {
    reader.beginObject()
    var base: StyleElements.SimpleElementColorValue? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "base" key overwrites the earlier value, so the last one is kept.
        0 -> base = nullableSimpleElementColorValueAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StyleElements.SimpleElementColor(
        base = base
    )
  }

  override 
  fun toJson(writer: JsonWriter, value: StyleElements.SimpleElementColor?) {
    // toJson refuses null input, so callers that may hold null must use the nullSafe wrapper the
    // message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorValueAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 54 is the exact length: 21 for the prefix, 32 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StyleElements.SimpleElementColor").append(')')
  }
}
