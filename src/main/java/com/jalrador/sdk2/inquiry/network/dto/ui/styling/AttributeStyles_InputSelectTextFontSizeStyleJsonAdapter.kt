/*
 * Reads and writes an input-select text font-size style as a JSON object holding optional base,
 * label and error measurements, all decoded and encoded through one measurement adapter resolved
 * from Moshi when this adapter is built. Keys may arrive in any order and unknown ones are
 * skipped, and output always lists the three keys in the same order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectTextFontSizeStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.InputSelectTextFontSizeStyle>() {
  /**
   * Indices 0, 1 and 2 returned by selectName map to base, label and error in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "label", "error")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectTextFontSizeStyle {
    // An input holding only a label key yields a style whose base and error stay null.
    var base: StyleElements.Measurement? = null
    var label: StyleElements.Measurement? = null
    var error: StyleElements.Measurement? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        1 -> label = nullableMeasurementAdapter.fromJson(reader)
        2 -> error = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned for the next hasNext
          // check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectTextFontSizeStyle(
        base = base,
        label = label,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AttributeStyles.InputSelectTextFontSizeStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)

    writer.name("label")
    nullableMeasurementAdapter.toJson(writer, value_.label)

    writer.name("error")
    nullableMeasurementAdapter.toJson(writer, value_.error)

    writer.endObject()
  }

  override fun toString(): String = StringTable.build(66,
      "GeneratedJsonAdapter(AttributeStyles.InputSelectTextFontSizeStyle)")
}
