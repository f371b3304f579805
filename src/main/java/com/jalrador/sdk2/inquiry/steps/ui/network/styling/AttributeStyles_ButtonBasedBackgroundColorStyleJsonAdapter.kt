/*
 * Reads and writes a ButtonBasedBackgroundColorStyle as a JSON object with one optional "base"
 * key. The value of that key goes through a ComplexElementColor adapter that is fetched from Moshi
 * when this adapter is built. fromJson and toJson share only that adapter and the name table.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedBackgroundColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedBackgroundColorStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")
  private val nullableComplexElementColorAdapter:
      JsonAdapter<StyleElements.ComplexElementColor?> = moshi.adapter<StyleElements.ComplexElementColor?>(StyleElements.ComplexElementColor::class.java, emptySet(),
      "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedBackgroundColorStyle? {
    reader.beginObject()
    var base: StyleElements.ComplexElementColor? = null

    while (reader.hasNext()) {
      when(reader.selectName(this.options)) {
        // A missing "base" leaves the field null, and if the key repeats, the last value read
        // wins.
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unknown name unread, so the name is skipped first and then its
          // whole value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedBackgroundColorStyle(
        base = base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedBackgroundColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * Capacity 69 matches the output exactly: 21 chars for the prefix, 47 for the type name and 1
   * for ')'.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedBackgroundColorStyle").append(')') }
}
