/*
 * Turns a HorizontalStackBorderColorStyle into JSON and back, treating it as an object with one
 * property, "base", which Moshi's SimpleElementColor adapter encodes. Keys other than "base" are
 * skipped on input and never produced on output.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.HorizontalStackBorderColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor

public class AttributeStyles_HorizontalStackBorderColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HorizontalStackBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
      moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

  /**
   * 69 = 21 for "GeneratedJsonAdapter(" + 47 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackBorderColorStyle")
      append(')') }

  override fun fromJson(reader: JsonReader): HorizontalStackBorderColorStyle {
    var base: SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Matches index 0 of options; on a duplicate "base" key this runs again and replaces the
        // earlier value.
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HorizontalStackBorderColorStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: HorizontalStackBorderColorStyle?) {
    // Rejects a null instance outright, so toJson never writes a JSON null for the whole style,
    // though base itself may still be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
