/*
 * Maps AttributeStyles.ClickableStackBorderWidthStyle to and from a JSON object. Its only field,
 * base, is a StyleElements.MeasurementSet that is delegated to the Moshi adapter for that type.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ClickableStackBorderWidthStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(68, "GeneratedJsonAdapter(AttributeStyles.ClickableStackBorderWidthStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBorderWidthStyle {
    var base: StyleElements.MeasurementSet? = null
    reader.beginObject()
    // The loop consumes every key until the object closes, so unknown keys placed before or after
    // "base" do not stop parsing.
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
    // Consuming the closing brace leaves the reader just past this object, so an enclosing adapter
    // can continue with its own next key.
    reader.endObject()
    return AttributeStyles.ClickableStackBorderWidthStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackBorderWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The "base" name is always written. If the delegate writes a JSON null, Moshi's writer drops
    // the pending name as well unless serializeNulls is on, which gives {}.
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
