/*
 * Serializes AttributeStyles.ESignatureBorderWidthStyle as a JSON object with one key, "base",
 * delegating its MeasurementSet value to an adapter from the given Moshi. Reading walks all keys,
 * keeps "base" and skips the others. Writing emits "base" alone, so reading the output back yields
 * an equal base.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

public class AttributeStyles_ESignatureBorderWidthStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.ESignatureBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String =
      """GeneratedJsonAdapter(${"AttributeStyles.ESignatureBorderWidthStyle"})"""

  override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureBorderWidthStyle {
    // Null unless a "base" key appears; with {"base": a, "base": b}, b is the value kept.
    var base: MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping an unknown key together with its value lets later keys still be matched
          // against "base".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureBorderWidthStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureBorderWidthStyle?) {
    // Null styles are refused here; wrap the adapter with nullSafe() to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
