/*
 * Maps an input-select line-height style to a JSON object and back, its base, label and error
 * measurements all going through one measurement adapter fetched from Moshi at construction. Input
 * keys may come in any order with unknown keys ignored, and output always contains all three keys.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectTextLineHeightStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.InputSelectTextLineHeightStyle>() {
  /**
   * For example, a key named label matches index 1 and is stored in label.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "label", "error")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectTextLineHeightStyle {
    // Nothing here checks that any key was present, so an empty JSON object yields a style with
    // all three properties null.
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectTextLineHeightStyle(
        base = base,
        label = label,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AttributeStyles.InputSelectTextLineHeightStyle?) {
    // Null input throws before beginObject, so nothing is written to the writer in that case.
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

  override fun toString(): String = StringTable.build(68,
      "GeneratedJsonAdapter(AttributeStyles.InputSelectTextLineHeightStyle)")
}
