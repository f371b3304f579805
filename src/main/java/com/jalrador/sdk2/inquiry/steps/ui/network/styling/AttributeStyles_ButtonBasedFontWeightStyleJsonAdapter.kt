/*
 * Converts between a JSON object and AttributeStyles.ButtonBasedFontWeightStyle, whose one
 * property, base, goes through a Moshi adapter for StyleElements.FontWeightContainer in both
 * directions. Reading keeps only the "base" key and drops any others, so reading and then writing
 * emits just "base".
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedFontWeightStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeStyles.ButtonBasedFontWeightStyle?>() {
  /**
   * selectName returns 0 for "base" and -1 for any other key, which picks the branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableFontWeightContainerAdapter: JsonAdapter<StyleElements.FontWeightContainer?> =
      moshi.adapter<StyleElements.FontWeightContainer?>(StyleElements.FontWeightContainer::class.java,
      emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedFontWeightStyle {
    var base: StyleElements.FontWeightContainer? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "base" key overwrites the earlier value, so the last one wins.
        0 -> base = nullableFontWeightContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "base" never appears, the style is still built, with base left null.
    return AttributeStyles.ButtonBasedFontWeightStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AttributeStyles.ButtonBasedFontWeightStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The "base" key is written on every call, even when value.base is null.
    writer.name("base")
    nullableFontWeightContainerAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * The capacity 64 is 21 characters for "GeneratedJsonAdapter(", 42 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedFontWeightStyle")
      append(')')
    }
}
