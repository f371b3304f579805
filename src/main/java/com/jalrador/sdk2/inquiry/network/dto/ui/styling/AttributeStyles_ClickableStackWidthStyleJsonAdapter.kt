/*
 * Converts AttributeStyles.ClickableStackWidthStyle to and from a JSON object. Its single base
 * field, a StyleElements.Measurement, goes through the Moshi adapter for that type, and other keys
 * are skipped when reading.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ClickableStackWidthStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(62, "GeneratedJsonAdapter(AttributeStyles.ClickableStackWidthStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackWidthStyle {
    var base: StyleElements.Measurement? = null
    // Reading starts at this object's opening brace. If the next token is anything else, Moshi
    // throws before any field is set.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue work as a pair. If the reader is set to fail on unknown names,
          // they throw instead of ignoring the key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackWidthStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The base value is passed to the delegate as it is, null included. What appears in the output
    // for a null base depends on that delegate and on the writer's serializeNulls setting.
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
