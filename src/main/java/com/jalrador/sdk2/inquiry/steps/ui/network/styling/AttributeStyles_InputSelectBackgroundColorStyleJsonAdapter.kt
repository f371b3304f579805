/*
 * Maps an InputSelectBackgroundColorStyle to a JSON object with a single "base" key. That key
 * holds a SimpleElementColor, which is kept in the style's value property.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectBackgroundColorStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.InputSelectBackgroundColorStyle>() {

  /**
   * "base" is the only recognised key, so every other key takes the -1 branch and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
    moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

  /**
   * 69 is 21 for the prefix, 47 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBackgroundColorStyle")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBackgroundColorStyle {
    var value: SimpleElementColor? = null

    // beginObject throws if the next JSON value is not an object, so a bare color string or an
    // array is rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectBackgroundColorStyle(value)
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputSelectBackgroundColorStyle?) {
    // A null value is rejected before anything is written, which leaves the writer unchanged.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
