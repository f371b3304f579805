/*
 * Turns AttributeStyles.DateSelectBorderWidthStyle into a JSON object with a single "base" key and
 * back again, passing that key's value to a MeasurementSet adapter taken from the given Moshi.
 * Reading and writing share only the prepared key table and the delegate adapter, so one instance
 * serves both directions.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

public class AttributeStyles_DateSelectBorderWidthStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.DateSelectBorderWidthStyle>() {
  /**
   * Prepared key table for selectName: index 0 matches "base", and any other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String =
      """GeneratedJsonAdapter(${"AttributeStyles.DateSelectBorderWidthStyle"})"""

  override fun fromJson(reader: JsonReader): AttributeStyles.DateSelectBorderWidthStyle {
    // Stays null when the object has no "base" key; if the key repeats, the last value read wins.
    var base: MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.DateSelectBorderWidthStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.DateSelectBorderWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
