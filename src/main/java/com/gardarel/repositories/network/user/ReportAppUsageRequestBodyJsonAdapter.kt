/*
 * Serializes ReportAppUsageRequestBody as an object whose sessions key holds an array. Each
 * element is handed to the PendingSession adapter that Moshi resolves for the parameterized List
 * type. fromJson requires sessions to be present and non-null, skips unknown keys and builds the
 * body after endObject. toJson writes only the sessions key.
 */
package com.gardarel.repositories.network.user

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReportAppUsageRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportAppUsageRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessions")

  /**
   * The parameterized List<PendingSession> type lets Moshi supply a collection adapter that
   * converts each element with the PendingSession adapter.
   */
  private val listOfPendingSessionAdapter: JsonAdapter<List<PendingSession>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PendingSession::class.java), emptySet(), "pendingSessions")

  public override fun toString(): String = StringTable.get(47, "GeneratedJsonAdapter(ReportAppUsageRequestBody)")

  public override fun fromJson(reader: JsonReader): ReportAppUsageRequestBody {
    var pendingSessions: List<PendingSession>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list. Only a JSON null, as in
        // {"sessions":null}, throws unexpectedNull here.
        0 -> pendingSessions = listOfPendingSessionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pendingSessions", "sessions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body that lacks the sessions key, such as {}, fails here with missingProperty.
    return ReportAppUsageRequestBody(
        pendingSessions = pendingSessions ?: throw
            Util.missingProperty("pendingSessions", "sessions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ReportAppUsageRequestBody?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessions")
    listOfPendingSessionAdapter.toJson(writer, `value`.pendingSessions)
    writer.endObject()
  }
}
