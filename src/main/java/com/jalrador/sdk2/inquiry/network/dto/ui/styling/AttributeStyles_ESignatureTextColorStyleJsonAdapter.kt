/*
 * Translates an AttributeStyles.ESignatureTextColorStyle to and from a JSON object with four
 * optional color keys: value, placeholder, label and error. One StyleElements.ComplexElementColor
 * adapter, taken from Moshi at construction, serves all four. fromJson collects each key into a
 * local that starts as null and builds the style only after the object closes, so absent keys
 * become null properties. toJson writes all four names in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ESignatureTextColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.ESignatureTextColorStyle>() {
  /**
   * Order matters: selectName returns 0 for "value" through 3 for "error", matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "placeholder",
      "label", "error")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "value")

  /**
   * 62 = 21 for the prefix + 40 for the type name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ESignatureTextColorStyle").append(')')
  }

  public override
      fun fromJson(reader: JsonReader): AttributeStyles.ESignatureTextColorStyle {
    var value_: StyleElements.ComplexElementColor? = null
    var placeholder: StyleElements.ComplexElementColor? = null
    var label: StyleElements.ComplexElementColor? = null
    var error: StyleElements.ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"label": ..., "shadow": 1} sets only label: "shadow" gets -1 and is
        // skipped, leaving the other three null.
        0 -> value_ = nullableComplexElementColorAdapter.fromJson(reader)
        1 -> placeholder = nullableComplexElementColorAdapter.fromJson(reader)
        2 -> label = nullableComplexElementColorAdapter.fromJson(reader)
        3 -> error = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureTextColorStyle(
        value = value_,
        placeholder = placeholder,
        label = label,
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureTextColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableComplexElementColorAdapter.toJson(writer, value_.value)
    writer.name("placeholder")
    nullableComplexElementColorAdapter.toJson(writer, value_.placeholder)
    writer.name("label")
    nullableComplexElementColorAdapter.toJson(writer, value_.label)
    writer.name("error")
    nullableComplexElementColorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
