/*
 * Maps ButtonBasedBorderColorStyle to and from a JSON object whose only recognized key is "base".
 * That value is delegated to a ComplexElementColor adapter obtained from Moshi once per instance.
 * Reading and writing run independently, and the adapter keeps no state across calls.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedBorderColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedBorderColorStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")
  private val nullableComplexElementColorAdapter:
      JsonAdapter<StyleElements.ComplexElementColor?> = moshi.adapter<StyleElements.ComplexElementColor?>(StyleElements.ComplexElementColor::class.java, emptySet(),
      "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedBorderColorStyle? {
    // beginObject fails on anything but an object, including a JSON null, so fromJson never
    // returns null.
    reader.beginObject()
    var base: StyleElements.ComplexElementColor? = null

    while (reader.hasNext()) {
      when(reader.selectName(this.options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A result is always built, so an empty object {} yields a style whose base is null.
    return AttributeStyles.ButtonBasedBorderColorStyle(
        base = base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedBorderColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * 65 = 21 for the prefix + 43 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedBorderColorStyle").append(')') }
}
