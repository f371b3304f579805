/*
 * Converts an input-select letter-spacing style to and from JSON with three optional measurement
 * properties, base, label and error, sharing a single measurement adapter. Parsing walks the
 * object once, fills whichever known keys appear and discards the rest, and writing emits base,
 * label and error in that order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectTextLetterSpacingStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.InputSelectTextLetterSpacingStyle>() {
  /**
   * The position of each name is the case number used by fromJson, so this list and the when
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "label", "error")

  /**
   * The field name passed here is base, though the same adapter decodes label and error as well.
   */
  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectTextLetterSpacingStyle {
    // Each absent key leaves its property null, and when a key occurs more than once, the last
    // occurrence wins.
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
    return AttributeStyles.InputSelectTextLetterSpacingStyle(
        base = base,
        label = label,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AttributeStyles.InputSelectTextLetterSpacingStyle?) {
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

  override fun toString(): String = StringTable.build(71,
      "GeneratedJsonAdapter(AttributeStyles.InputSelectTextLetterSpacingStyle)")
}
