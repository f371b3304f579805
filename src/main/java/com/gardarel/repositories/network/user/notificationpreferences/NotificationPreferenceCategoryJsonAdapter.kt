/*
 * Reads and writes a NotificationPreferenceCategory as a JSON object with the keys title and
 * notifications. fromJson fills nullable local slots as keys arrive in any order and builds the
 * object only after the closing brace is consumed. toJson writes both keys in a fixed order. Both
 * delegate adapters are looked up once from the supplied Moshi and reused on every call.
 */
package com.gardarel.repositories.network.user.notificationpreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NotificationPreferenceCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationPreferenceCategory>() {
  /**
   * The key order here fixes the indexes selectName returns, so 0 means title and 1 means
   * notifications in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "notifications")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private
      val listOfNotificationPreferenceAdapter: JsonAdapter<List<NotificationPreference>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          NotificationPreference::class.java), emptySet(), "notifications")

  public override fun fromJson(reader: JsonReader): NotificationPreferenceCategory {
        var title: String? = null
        var notifications: List<NotificationPreference>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null fails at once
            // rather than at the end.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> notifications = listOfNotificationPreferenceAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("notifications", "notifications", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unmatched key's whole value, nested objects and arrays
                    // included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its slot null and fails here, after the whole object
        // has been read.
        return NotificationPreferenceCategory(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            notifications = notifications ?: throw Util.missingProperty("notifications",
                "notifications", reader)
        )
    }

  public override fun toJson(writer: JsonWriter, value: NotificationPreferenceCategory?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null, so callers needing nulls
            // must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("notifications")
        listOfNotificationPreferenceAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

  /**
   * The capacity of 52 is the exact length: 21 for GeneratedJsonAdapter( plus 30 for the class
   * name plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("NotificationPreferenceCategory").append(')')
    }
}
