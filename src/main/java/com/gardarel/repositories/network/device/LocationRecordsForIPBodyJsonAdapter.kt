/*
 * Reads and writes LocationRecordsForIPBody as a JSON object with one "Records" key, handing each
 * array element to the IPLocationRecord adapter that Moshi supplies. fromJson walks the object's
 * keys, keeps the last "Records" value it sees, and skips any other key along with its value.
 */
package com.gardarel.repositories.network.device

import com.gardarel.repositories.network.device.LocationRecordsForIPBody.IPLocationRecord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationRecordsForIPBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationRecordsForIPBody>() {
  /**
   * selectName returns 0 for "Records" and -1 for any key not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Records")

  private val listOfIPLocationRecordAdapter: JsonAdapter<List<IPLocationRecord>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IPLocationRecord::class.java),
      emptySet(), "records")

  override fun fromJson(reader: JsonReader): LocationRecordsForIPBody {
    var records: List<IPLocationRecord>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "Records" throws here at once, so records is never left null
          // by a present key.
          records = listOfIPLocationRecordAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "records", "Records", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "Records" never appeared, as with input {}, a missing-property error is thrown. An empty
    // array gives an empty list.
    return LocationRecordsForIPBody(
        records = records ?: throw Util.missingProperty("records", "Records", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationRecordsForIPBody?) {
    // Null input is rejected, so callers must wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Records")
    listOfIPLocationRecordAdapter.toJson(writer, value_.records)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(LocationRecordsForIPBody)"
}
