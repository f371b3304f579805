/*
 * Maps AttributeStyles.ClickableStackPaddingStyle to and from JSON. Its one field, base, is a
 * StyleElements.MeasurementSet that is read and written by Moshi's adapter for that type, and
 * unknown keys are skipped on input.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ClickableStackPaddingStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackPaddingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The same delegate serves both directions, so any change to how a MeasurementSet is encoded
   * affects reading and writing of padding together.
   */
  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(64, "GeneratedJsonAdapter(AttributeStyles.ClickableStackPaddingStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackPaddingStyle {
    var base: StyleElements.MeasurementSet? = null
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
    // The style is built only after the whole object has been consumed, so a later duplicate
    // "base" replaces an earlier one.
    reader.endObject()
    return AttributeStyles.ClickableStackPaddingStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackPaddingStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The delegate writes the value right after the pending name, so it must produce exactly one
    // JSON value.
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
