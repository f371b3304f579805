/*
 * Converts InputCheckboxLineHeightStyle to and from a JSON object with the keys base, description
 * and error, all three handled by one Measurement adapter taken from Moshi. Reading gathers the
 * values into locals in any key order and builds the style only after the closing brace. Writing
 * always puts out the keys in the order base, description, error.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputCheckboxLineHeightStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.InputCheckboxLineHeightStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(66, "GeneratedJsonAdapter(AttributeStyles.InputCheckboxLineHeightStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputCheckboxLineHeightStyle? {
    var base: StyleElements.Measurement? = null
    var description: StyleElements.Measurement? = null
    var error: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of the name in options, so 0, 1 and 2 match base,
      // description and error; any other name gives -1 and falls to the else branch.
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        1 -> description = nullableMeasurementAdapter.fromJson(reader)
        2 -> error = nullableMeasurementAdapter.fromJson(reader)
        else -> {
          // Unknown keys are dropped with their values, so {"base":m,"color":1} reads as base m,
          // with description and error left null.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputCheckboxLineHeightStyle(
        base = base,
        description = description,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputCheckboxLineHeightStyle?) {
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
