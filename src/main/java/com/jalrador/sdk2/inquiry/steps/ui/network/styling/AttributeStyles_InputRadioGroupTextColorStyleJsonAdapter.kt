/*
 * Reads and writes an InputRadioGroupTextColorStyle as a JSON object whose "base" and "error" keys
 * each hold a SimpleElementColor. Every value is passed to a single SimpleElementColor adapter
 * from Moshi.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputRadioGroupTextColorStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputRadioGroupTextColorStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base", "error")

  /**
   * The "base" argument only labels the field in Moshi's lookup error messages. The same adapter
   * instance also serves "error".
   */
  private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
    moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

  /**
   * 67 is 21 for the prefix, 45 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupTextColorStyle")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupTextColorStyle {
    var base: SimpleElementColor? = null
    var error: SimpleElementColor? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
        1 -> error = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // The unknown key is dropped along with its whole value, nested objects included, so the
          // loop can go on to read later keys.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that a reader wrapping this object continues at the next
    // token.
    reader.endObject()
    return AttributeStyles.InputRadioGroupTextColorStyle(base, error)
  }

  /**
   * The output always writes "base" before "error", whatever order the input used.
   */
  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputRadioGroupTextColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value.first)
    writer.name("error")
    nullableSimpleElementColorAdapter.toJson(writer, value.second)
    writer.endObject()
  }
}
