/*
 * Reads and writes AttributeStyles.RemoteImageMarginStyle as a JSON object whose one known key,
 * "base", carries a MeasurementSet. The MeasurementSet adapter handles that value and is fetched
 * from Moshi once, in the constructor. fromJson skips any other key along with its value. toJson
 * writes only "base".
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

public class AttributeStyles_RemoteImageMarginStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.RemoteImageMarginStyle>() {
  /**
   * Built once per adapter and reused by each fromJson call to match incoming names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(60,
      "GeneratedJsonAdapter(AttributeStyles.RemoteImageMarginStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.RemoteImageMarginStyle {
    var base: MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Reads the whole nested value for "base" through the MeasurementSet adapter before the
          // loop moves on to the next name.
          base = nullableMeasurementSetAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.RemoteImageMarginStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.RemoteImageMarginStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output has the form {"base": …} with the same spelling that fromJson selects, so this
    // adapter can read back what it writes and restore base.
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
