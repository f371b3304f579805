/*
 * Reads and writes AttributeStyles.ButtonBasedTextColorStyle, whose sole field, base, is a
 * StyleElements.ComplexElementColor converted by a nested Moshi adapter. On read, the object is
 * opened and its keys are matched with selectName against the one-entry option list. The object is
 * then closed before the style is built.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedTextColorStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeStyles.ButtonBasedTextColorStyle?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter<StyleElements.ComplexElementColor?>(StyleElements.ComplexElementColor::class.java,
      emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedTextColorStyle {
    var base: StyleElements.ComplexElementColor? = null

    // Each beginObject is matched by the endObject after the loop; leaving either out leaves the
    // reader's nesting unbalanced.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedTextColorStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AttributeStyles.ButtonBasedTextColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // This writes exactly {"base": <color>}, and beginObject and endObject must bracket the name
    // and value in this order.
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 63 is 21 for the prefix, plus 41 for the type name, plus 1 for ')'.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedTextColorStyle")
      append(')')
    }
}
