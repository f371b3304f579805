/*
 * Reads and writes an input-select text colour style as a JSON object with four optional colour
 * properties, each handled by one nested colour adapter taken from Moshi at construction. fromJson
 * accepts keys in any order and ignores unknown ones, while toJson writes all four keys in a fixed
 * order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectTextColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.InputSelectTextColorStyle>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson rely on
   * this order; inserting or reordering a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "placeholder", "label",
      "error")

  private val nullableComplexElementColorAdapter:
      JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectTextColorStyle {
    // Properties start null, so a missing key leaves its property null, and a repeated key keeps
    // its last value.
    var value: StyleElements.ComplexElementColor? = null
    var placeholder: StyleElements.ComplexElementColor? = null
    var label: StyleElements.ComplexElementColor? = null
    var error: StyleElements.ComplexElementColor? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableComplexElementColorAdapter.fromJson(reader)
        1 -> placeholder = nullableComplexElementColorAdapter.fromJson(reader)
        2 -> label = nullableComplexElementColorAdapter.fromJson(reader)
        3 -> error = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so the next
          // loop turn starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectTextColorStyle(
        value = value,
        placeholder = placeholder,
        label = label,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AttributeStyles.InputSelectTextColorStyle?) {
    // A null style is rejected with an exception instead of being written as JSON null.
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

  override fun toString(): String = StringTable.build(63,
      "GeneratedJsonAdapter(AttributeStyles.InputSelectTextColorStyle)")
}
