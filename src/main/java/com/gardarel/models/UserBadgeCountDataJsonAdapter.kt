/*
 * Converts UserBadgeCountData to and from a JSON object with three integer keys, using one Int
 * adapter for all of them. fromJson accepts the keys in any order and skips unknown ones, but each
 * of the three must be present and non-null. toJson writes them in the options order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserBadgeCountDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserBadgeCountData>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "reservations_tab", "messages_tab", "app_icon")

  /**
   * The Int adapter reads with JsonReader.nextInt, so a value such as 2.5, or a number beyond Int
   * range, fails instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "reservationTabCount")

  override fun fromJson(reader: JsonReader): UserBadgeCountData {
    var reservationTabCount: Int? = null
    var messagesTabCount: Int? = null
    var appIconCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"reservations_tab": 2, "messages_tab": 0, "app_icon": 2} yields (2, 0, 2).
        // "messages_tab": null throws here instead of defaulting to 0.
        0 -> reservationTabCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservationTabCount",
            "reservations_tab", reader)
        1 -> messagesTabCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messagesTabCount",
            "messages_tab", reader)
        2 -> appIconCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appIconCount", "app_icon",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws even though EMPTY uses zeros. No default value is filled in.
    return UserBadgeCountData(
        reservationTabCount = reservationTabCount ?: throw
            Util.missingProperty("reservationTabCount",
            "reservations_tab", reader),
        messagesTabCount = messagesTabCount ?: throw
            Util.missingProperty("messagesTabCount",
            "messages_tab", reader),
        appIconCount = appIconCount ?: throw Util.missingProperty(
            "appIconCount", "app_icon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserBadgeCountData?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservations_tab")
    intAdapter.toJson(writer, value_.reservationTabCount)
    writer.name("messages_tab")
    intAdapter.toJson(writer, value_.messagesTabCount)
    writer.name("app_icon")
    intAdapter.toJson(writer, value_.appIconCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(UserBadgeCountData)")
  }
}
