/*
 * Reads and writes AttributeStyles.ClickableStackBorderColorStyle as a JSON object whose single
 * recognized key, "base", holds a StyleElements.ComplexElementColor. The options table is built
 * once and lets selectName match that key by index. Both directions hand the nested value to one
 * child adapter that is obtained from Moshi at construction.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ClickableStackBorderColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBorderColorStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBorderColorStyle {
    reader.beginObject()
    var base: StyleElements.ComplexElementColor? = null
    while (reader.hasNext()) {
      // selectName returns 0 for "base" and -1 for any other name, so an object with the keys
      // "tint" then "base" skips the first pair and decodes only the second.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackBorderColorStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackBorderColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    out.name("base")
    nullableComplexElementColorAdapter.toJson(out, value.base)
    out.endObject()
  }
}
