/*
 * Serialises an InputSelectBorderColorStyle as {"base": ...}. The nested value is read and written
 * by the ComplexElementColor adapter that Moshi supplies.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.ComplexElementColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectBorderColorStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputSelectBorderColorStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
    moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  /**
   * 65 is 21 for the prefix, 43 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBorderColorStyle")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderColorStyle {
    // This stays null unless "base" appears. If "base" is repeated, the last occurrence wins.
    var value: ComplexElementColor? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the surrounding JSON stays aligned for the caller.
    reader.endObject()
    return AttributeStyles.InputSelectBorderColorStyle(value)
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputSelectBorderColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written every time. How a null value is then emitted is up to the delegate
    // adapter.
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
