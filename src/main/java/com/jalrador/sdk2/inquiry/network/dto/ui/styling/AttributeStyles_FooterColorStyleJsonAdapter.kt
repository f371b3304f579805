/*
 * Converts an AttributeStyles.FooterColorStyle to and from a JSON object with a single "base" key
 * holding a StyleElements.SimpleElementColor, passing that nested value to an adapter resolved
 * from Moshi in the constructor. Reading accepts keys in any order and skips extra ones, and
 * writing opens the object, writes "base" and closes it.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_FooterColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.FooterColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  /**
   * 54 is the exact output length: 21 + 32 + 1.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.FooterColorStyle").append(')')
  }

  public override fun fromJson(reader: JsonReader): AttributeStyles.FooterColorStyle {
    var base: StyleElements.SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject needs every property to have been consumed, which the loop ensures by reading or
    // skipping each one.
    reader.endObject()
    return AttributeStyles.FooterColorStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.FooterColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
