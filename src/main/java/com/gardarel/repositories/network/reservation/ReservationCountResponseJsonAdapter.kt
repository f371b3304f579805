/*
 * Reads and writes ReservationCountResponse as a JSON object whose only key, "total", must be
 * present and non-null; any other key is skipped.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationCountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "total")

  public override fun toString(): String = "GeneratedJsonAdapter(ReservationCountResponse)"

  public override fun fromJson(reader: JsonReader): ReservationCountResponse {
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than "total" gives -1 and is skipped together with its value, so {"total":
      // 3, "page": 1} yields a total of 3.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
      }
    }
    reader.endObject()
    // An object without "total", such as {}, throws missingProperty here, after the object has
    // been closed.
    return ReservationCountResponse(
        total = total ?: throw Util.missingProperty("total", "total",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReservationCountResponse?) {
    // A null response must be handled by wrapping the adapter with nullSafe() before calling this.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
