/*
 * Reads and writes one IPLocationRecord as a JSON object with a "Region" key. Unlike the outer
 * "Records" field, region is optional: a missing key and a JSON null both give region = null, and
 * unknown keys are skipped.
 */
package com.gardarel.repositories.network.device

import com.gardarel.repositories.network.device.LocationRecordsForIPBody.IPLocationRecord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationRecordsForIPBody_IPLocationRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IPLocationRecord>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Region")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "region")

  override fun fromJson(reader: JsonReader): IPLocationRecord {
    var region: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "Region" appears more than once, the later value overwrites the earlier one.
          region = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence check is made, so {} yields IPLocationRecord(region = null).
    return IPLocationRecord(
        region = region
    )
  }

  override fun toJson(writer: JsonWriter, value_: IPLocationRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Region")
    // A null region is still passed to the writer under "Region". Whether it appears as null or is
    // dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.region)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(LocationRecordsForIPBody.IPLocationRecord)"
}
