/*
 * Reads and writes a NotificationPreferenceMethod as a JSON object with title, description and
 * categories. The nested categories list is handed to a List adapter from Moshi, which reads and
 * writes each NotificationPreferenceCategory in turn. fromJson accepts keys in any order and
 * ignores unknown ones. It builds the result only once all three keys have been seen with non-null
 * values. toJson writes the keys in a fixed order.
 */
package com.gardarel.repositories.network.user.notificationpreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NotificationPreferenceMethodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationPreferenceMethod>() {
  /**
   * The indexes 0, 1 and 2 in the when below depend on this exact key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "categories")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * This is looked up once per adapter instance; the parameterized List type tells Moshi which
   * element adapter to use.
   */
  private
      val listOfNotificationPreferenceCategoryAdapter: JsonAdapter<List<NotificationPreferenceCategory>>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          NotificationPreferenceCategory::class.java), emptySet(), "categories")

  public override fun fromJson(reader: JsonReader): NotificationPreferenceMethod {
        var title: String? = null
        var description: String? = null
        var categories: List<NotificationPreferenceCategory>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A later duplicate key replaces the earlier value, and a null value fails
            // immediately.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> categories = listOfNotificationPreferenceCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here, after endObject, naming the first missing field in argument
        // order.
        return NotificationPreferenceMethod(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

  public override fun toJson(writer: JsonWriter, value: NotificationPreferenceMethod?) {
        if (value == null) {
            // A null value is refused; nullSafe() is the wrapper that writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("categories")
        listOfNotificationPreferenceCategoryAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

  /**
   * A capacity of 50 is exact: 21 prefix characters, 28 for NotificationPreferenceMethod, and 1
   * for the parenthesis.
   */
  public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NotificationPreferenceMethod").append(')')
    }
}
