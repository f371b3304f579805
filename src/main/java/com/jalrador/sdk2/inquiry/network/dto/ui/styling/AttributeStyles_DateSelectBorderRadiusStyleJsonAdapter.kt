/*
 * Reads and writes DateSelectBorderRadiusStyle as a JSON object holding one optional "base"
 * Measurement. Parsing consumes the whole object, discards any properties it does not know, and
 * builds the style from whatever "base" was seen. Writing emits the object with "base" alone.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.DateSelectBorderRadiusStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

internal class AttributeStyles_DateSelectBorderRadiusStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<DateSelectBorderRadiusStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(65, "GeneratedJsonAdapter(AttributeStyles.DateSelectBorderRadiusStyle)")

  override fun fromJson(reader: JsonReader): DateSelectBorderRadiusStyle {
    var base: Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here yields a null base, since adapters returned by Moshi.adapter are
        // null-safe. For example, {"base": null, "x": 1} gives DateSelectBorderRadiusStyle(base =
        // null).
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader moves past the closing brace before the
    // caller's next read.
    reader.endObject()
    return DateSelectBorderRadiusStyle(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateSelectBorderRadiusStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
