/*
 * Reads and writes PendingSession JSON objects keyed start_time and end_time. fromJson loops over
 * the object's keys. It reads start_time through a primitive long adapter that must yield a value,
 * reads end_time through a nullable one, and constructs the session after endObject. toJson writes
 * start_time and then end_time through the same two adapters.
 */
package com.gardarel.repositories.network.user

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PendingSessionJsonAdapter(moshi: Moshi) : JsonAdapter<PendingSession>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start_time", "end_time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startTimeStampSec")

  /**
   * javaObjectType gives the boxed Long adapter, so a JSON null reaches endTimeStampSec as null
   * instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "endTimeStampSec")

  public override fun toString(): String = StringTable.get(36, "GeneratedJsonAdapter(PendingSession)")

  public override fun fromJson(reader: JsonReader): PendingSession {
    var startTimeStampSec: Long? = null
    var endTimeStampSec: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startTimeStampSec = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startTimeStampSec", "start_time", reader)
        // There is no null check here, so JSON null and an absent key both leave the end as null;
        // for example, {"start_time":5} gives endTimeStampSec null.
        1 -> endTimeStampSec = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the start is checked for absence. A missing start_time throws missingProperty, naming
    // both the property and the JSON key.
    return PendingSession(
        startTimeStampSec = startTimeStampSec ?: throw
            Util.missingProperty("startTimeStampSec", "start_time", reader),
        endTimeStampSec = endTimeStampSec
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PendingSession?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_time")
    longAdapter.toJson(writer, `value`.startTimeStampSec)
    writer.name("end_time")
    nullableLongAdapter.toJson(writer, `value`.endTimeStampSec)
    writer.endObject()
  }
}
