/*
 * Maps an InputTextBorderColorStyle to and from a JSON object whose only recognized key, "base",
 * carries its color. fromJson gathers that value through the shared ComplexElementColor adapter
 * and builds the style after the object closes; toJson writes the color back under the same key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputTextBorderColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.InputTextBorderColorStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> = moshi.adapter<StyleElements.ComplexElementColor?>(
      StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderColorStyle").append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderColorStyle {
    // Stays null when "base" is absent or JSON null, so {"x": 1} yields a style with a null color;
    // a repeated "base" key keeps the last value.
    var baseValue: StyleElements.ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          baseValue = nullableComplexElementColorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputTextBorderColorStyle(
        baseValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputTextBorderColorStyle?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The color property is written under "base", matching the key fromJson reads.
    nullableComplexElementColorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
