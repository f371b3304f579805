/*
 * Reads and writes AttributeStyles.RemoteImageMarginStyle as a one-key JSON object, mapping "base"
 * to the margin through Moshi's StyleElements.DPMeasurementSet adapter. The adapter holds only
 * lookups built at construction, so fromJson and toJson need no particular call order.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_RemoteImageMarginStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.RemoteImageMarginStyle>() {
  /**
   * selectName returns 0 for "base" and -1 for any other name, and the when in fromJson branches
   * on those two results.
   */
  private val options: Options = Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter(StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.RemoteImageMarginStyle? {
    var margin: StyleElements.DPMeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> margin = nullableDPMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value to be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object still yields a style, with margin null.
    return AttributeStyles.RemoteImageMarginStyle(
        margin = margin
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.RemoteImageMarginStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementSetAdapter.toJson(writer, value.margin)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.RemoteImageMarginStyle")
      append(')')
    }
}
