/*
 * Converts InputCheckboxLetterSpacingStyle to and from a JSON object with the keys base,
 * description and error, each read and written through one shared Measurement adapter obtained
 * from Moshi. Reading collects the three values into locals in whatever key order they arrive, and
 * only builds the style after the object closes. Writing emits the same three keys in a fixed
 * order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputCheckboxLetterSpacingStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.InputCheckboxLetterSpacingStyle>() {
  /**
   * The order of these names sets the indices that selectName returns below: base is 0,
   * description is 1 and error is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(69, "GeneratedJsonAdapter(AttributeStyles.InputCheckboxLetterSpacingStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputCheckboxLetterSpacingStyle? {
    var base: StyleElements.Measurement? = null
    var description: StyleElements.Measurement? = null
    var error: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key missing from the JSON leaves its field null, and a repeated key keeps the last
        // value read; for example {"error":a,"error":b} gives error b.
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        1 -> description = nullableMeasurementAdapter.fromJson(reader)
        2 -> error = nullableMeasurementAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputCheckboxLetterSpacingStyle(
        base = base,
        description = description,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputCheckboxLetterSpacingStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.name("description")
    nullableMeasurementAdapter.toJson(writer, value_.description)
    writer.name("error")
    nullableMeasurementAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
