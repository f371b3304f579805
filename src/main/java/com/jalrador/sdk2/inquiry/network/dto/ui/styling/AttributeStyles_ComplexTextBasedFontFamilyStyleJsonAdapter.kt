/*
 * Converts AttributeStyles.ComplexTextBasedFontFamilyStyle to and from a JSON object with up to
 * five keys: base, value, placeholder, label and error. Each key holds a StyleElements.FontName,
 * and one shared Moshi adapter parses and writes all five. fromJson collects the fields in local
 * variables and builds the style only after the object closes. toJson writes all five names in a
 * fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ComplexTextBasedFontFamilyStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ComplexTextBasedFontFamilyStyle>() {
  /**
   * Each name's position in this list is the index that selectName returns, so 0 maps to base and
   * 4 maps to error. Reordering the list without changing the when branches would put font names
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "value", "placeholder", "label", "error")

  private val nullableFontNameAdapter: JsonAdapter<StyleElements.FontName?> =
      moshi.adapter(StyleElements.FontName::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(69, "GeneratedJsonAdapter(AttributeStyles.ComplexTextBasedFontFamilyStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.ComplexTextBasedFontFamilyStyle {
    var base: StyleElements.FontName? = null
    var value: StyleElements.FontName? = null
    var placeholder: StyleElements.FontName? = null
    var label: StyleElements.FontName? = null
    var error: StyleElements.FontName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"label":{...},"base":{...},"size":3}, the passes return 3, then 0, then -1. label and
      // base are filled, size is skipped, and value, placeholder and error stay null.
      when (reader.selectName(options)) {
        0 -> base = nullableFontNameAdapter.fromJson(reader)
        1 -> value = nullableFontNameAdapter.fromJson(reader)
        2 -> placeholder = nullableFontNameAdapter.fromJson(reader)
        3 -> label = nullableFontNameAdapter.fromJson(reader)
        4 -> error = nullableFontNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that was absent is passed as null, so the constructor receives all five fields
    // whether or not they were present in the JSON.
    return AttributeStyles.ComplexTextBasedFontFamilyStyle(
        base = base,
        value = value,
        placeholder = placeholder,
        label = label,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ComplexTextBasedFontFamilyStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options list, and all five are always emitted.
    // Null fields go to the shared adapter like any other value.
    writer.beginObject()
    writer.name("base")
    nullableFontNameAdapter.toJson(writer, value_.base)
    writer.name("value")
    nullableFontNameAdapter.toJson(writer, value_.value)
    writer.name("placeholder")
    nullableFontNameAdapter.toJson(writer, value_.placeholder)
    writer.name("label")
    nullableFontNameAdapter.toJson(writer, value_.label)
    writer.name("error")
    nullableFontNameAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
