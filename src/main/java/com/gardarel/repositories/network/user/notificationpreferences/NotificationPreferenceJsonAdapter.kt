/*
 * Reads and writes one NotificationPreference as a flat JSON object of four strings and two
 * booleans, with the Kotlin property methodType stored under the key method_type. fromJson
 * collects each field into a nullable local as keys arrive in any order, skips keys it does not
 * know, and constructs the object only after the closing brace. A field that is absent or
 * explicitly null makes the read fail. toJson writes all six keys in declaration order. The two
 * delegate adapters come from the Moshi instance passed to the constructor and are shared by every
 * field of their type.
 */
package com.gardarel.repositories.network.user.notificationpreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationPreferenceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationPreference>() {
  /**
   * The position of each key sets the index selectName returns, so the when branches 0 to 5 must
   * follow this order, for example 1 for method_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "method_type", "category",
      "description", "subscribed", "editable")

  /**
   * This one adapter serves all four string fields, even though it is looked up under name.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The boxed Boolean type lets fromJson report a JSON null as null, and that null is then turned
   * into an error below.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.java, emptySet(), "subscribed")

  public override fun fromJson(reader: JsonReader): NotificationPreference {
        var name: String? = null
        var methodType: String? = null
        var category: String? = null
        var description: String? = null
        var subscribed: Boolean? = null
        var editable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins; a null value throws right away, naming
            // both the property and its JSON key.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> methodType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "methodType", "method_type", reader)
                2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "category", "category", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                4 -> subscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscribed", "subscribed", reader)
                5 -> editable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "editable", "editable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the value of an unrecognised key, however deeply it nests, so extra
                    // server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field still null at this point was never present in the object, so construction
        // fails, naming the first missing field in argument order.
        return NotificationPreference(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            methodType = methodType ?: throw Util.missingProperty("methodType", "method_type",
                reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            subscribed = subscribed ?: throw Util.missingProperty("subscribed", "subscribed",
                reader),
            editable = editable ?: throw Util.missingProperty("editable", "editable", reader)
        )
    }

  public override fun toJson(writer: JsonWriter, value: NotificationPreference?) {
        // Writing null is refused; wrapping the adapter with nullSafe() is needed to emit a JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("method_type")
        stringAdapter.toJson(writer, value.methodType)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value.subscribed)
        writer.name("editable")
        booleanAdapter.toJson(writer, value.editable)
        writer.endObject()
    }

  /**
   * A capacity of 44 matches the result exactly: 21 characters of prefix, 22 for
   * NotificationPreference, and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NotificationPreference").append(')')
    }
}
