/*
 * Converts between JSON objects and UserMetadataItem using Moshi. fromJson matches each key
 * against options, reads its value with the adapter for its type, and builds the item once the
 * object closes. toJson writes all five keys in a fixed order. The three delegate adapters are
 * created once from the Moshi instance and shared by both directions.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * JSON    poko property
 * id   -> id
 * user_id  -> userId
 * key  -> key
 * value  -> value
 * details   -> details
 * ```
 */
class UserMetadataItemJsonAdapter(moshi: Moshi) : JsonAdapter<UserMetadataItem>() {

    /**
     * selectName returns a key's position in this list, so the indexes in fromJson's when branches
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user_id",
        "key",
        "value",
        "details",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "details")

    /**
     * Keys may arrive in any order. A repeated key keeps its last value, and an unknown key is
     * skipped along with its value.
     */
    override fun fromJson(reader: JsonReader): UserMetadataItem {
        var id: Int? = null
        var userId: Int? = null
        var key: String? = null
        var value: String? = null
        var details: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull. An
                // absent field only fails after the object closes, through missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)

                2 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)

                3 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)

                // details accepts null, so an absent key and an explicit null both leave it null.
                4 -> details = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 without consuming the name, so the name has to be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserMetadataItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            details = details,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserMetadataItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("details")
        // details is passed to the writer even when null, and the writer's serializeNulls setting
        // decides whether that null pair appears in the output.
        nullableStringAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of GeneratedJsonAdapter(UserMetadataItem): 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("UserMetadataItem")
        append(')')
    }
}
