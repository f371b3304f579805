/*
 * Converts between a JSON object and AttributeStyles.ClickableStackBackgroundColorStyle using
 * Moshi, and only the "base" key carries data. Reading and writing both pass the nested value to a
 * StyleElements.ComplexElementColor adapter that is fetched once from the supplied Moshi instance,
 * so the nested format comes from that type's own adapter.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ClickableStackBackgroundColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBackgroundColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  /**
   * The capacity 72 is the exact label length: 21 characters of prefix, 50 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBackgroundColorStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBackgroundColorStyle {
    reader.beginObject()
    var base: StyleElements.ComplexElementColor? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If "base" is repeated, each later key overwrites the earlier one, so the last wins; if
        // the key is absent, base stays null.
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackBackgroundColorStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackBackgroundColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    out.name("base")
    nullableComplexElementColorAdapter.toJson(out, value.base)
    out.endObject()
  }
}
