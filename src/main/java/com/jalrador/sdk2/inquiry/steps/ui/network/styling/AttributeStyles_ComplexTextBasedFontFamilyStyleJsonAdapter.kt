/*
 * Converts AttributeStyles.ComplexTextBasedFontFamilyStyle to and from a JSON object with up to
 * five StyleElements.FontName entries. The key "base" maps to base, while "value", "placeholder",
 * "label" and "error" map to secondaryFont, tertiaryFont, quaternaryFont and quinaryFont. One
 * FontName adapter encodes and decodes all five, so each key must keep the same spelling here and
 * in toJson.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ComplexTextBasedFontFamilyStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ComplexTextBasedFontFamilyStyle>() {
  /**
   * selectName returns the position in this list, so the order must match branches 0 to 4 below;
   * for example, "label" is at index 3 and lands in label.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "value", "placeholder", "label",
      "error")

  private val nullableFontNameAdapter: JsonAdapter<StyleElements.FontName?> =
      moshi.adapter(StyleElements.FontName::class.java, emptySet(), "base")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ComplexTextBasedFontFamilyStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ComplexTextBasedFontFamilyStyle {
    reader.beginObject()
    var base: StyleElements.FontName? = null
    // This local holds the JSON "value" key and has nothing to do with the toJson parameter of the
    // same name.
    var value: StyleElements.FontName? = null
    var placeholder: StyleElements.FontName? = null
    var label: StyleElements.FontName? = null
    var error: StyleElements.FontName? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableFontNameAdapter.fromJson(reader)
        1 -> value = nullableFontNameAdapter.fromJson(reader)
        2 -> placeholder = nullableFontNameAdapter.fromJson(reader)
        3 -> label = nullableFontNameAdapter.fromJson(reader)
        4 -> error = nullableFontNameAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A key missing from the input leaves its property null; an object with only "error" gives a
    // style where only quinaryFont is set.
    return AttributeStyles.ComplexTextBasedFontFamilyStyle(
        base = base,
        secondaryFont = value,
        tertiaryFont = placeholder,
        quaternaryFont = label,
        quinaryFont = error
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ComplexTextBasedFontFamilyStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    // All five keys are written in a fixed order, whether or not each font is null.
    out.name("base")
    nullableFontNameAdapter.toJson(out, value.base)
    out.name("value")
    nullableFontNameAdapter.toJson(out, value.secondaryFont)
    out.name("placeholder")
    nullableFontNameAdapter.toJson(out, value.tertiaryFont)
    out.name("label")
    nullableFontNameAdapter.toJson(out, value.quaternaryFont)
    out.name("error")
    nullableFontNameAdapter.toJson(out, value.quinaryFont)
    out.endObject()
  }
}
