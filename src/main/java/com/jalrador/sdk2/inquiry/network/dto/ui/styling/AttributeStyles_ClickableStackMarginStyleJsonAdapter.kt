/*
 * Converts AttributeStyles.ClickableStackMarginStyle to and from a JSON object. Its base field is
 * a StyleElements.MeasurementSet that is passed through the Moshi adapter for that type in both
 * directions.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ClickableStackMarginStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackMarginStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(63, "GeneratedJsonAdapter(AttributeStyles.ClickableStackMarginStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackMarginStyle {
    var base: StyleElements.MeasurementSet? = null
    // beginObject requires the next token to be the start of an object. An array, string or number
    // here makes the reader throw instead of producing a style.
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
    return AttributeStyles.ClickableStackMarginStyle(
        base = base
    )
  }

  /**
   * Output always has the form {"base": ...}, which fromJson reads back into an equal base,
   * provided the MeasurementSet adapter round-trips its own value.
   */
  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackMarginStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
