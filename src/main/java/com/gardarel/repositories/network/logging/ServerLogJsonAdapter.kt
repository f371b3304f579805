/*
 * Converts ServerLog to and from JSON objects keyed "level", "message" and "userId" using Moshi.
 * fromJson reads the keys in any order, decodes each one with the shared String delegate or the
 * nullable Int delegate, and builds the entry after the object closes. toJson writes the three
 * keys in a fixed order.
 */
package com.gardarel.repositories.network.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServerLogJsonAdapter(moshi: Moshi) : JsonAdapter<ServerLog>() {
    /**
     * selectName returns an index into this list, so the branches 0, 1 and 2 in fromJson must keep
     * the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "level",
        "message",
        "userId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "level",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "userId",
    )

    override fun fromJson(reader: JsonReader): ServerLog? {
        var level: String? = null
        var message: String? = null
        var userId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value is rejected here, and an absent key is
                // caught after the loop. If a key repeats, its last value wins.
                0 -> level = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("level", "level", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // An absent key and an explicit null both leave userId null.
                2 -> userId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value are consumed, so
                    // {"level":"warn","message":"x","tag":[1]} still decodes, with userId null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServerLog(
            level = level ?: throw Util.missingProperty("level", "level", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            userId = userId
        )
    }

    override fun toJson(writer: JsonWriter, value: ServerLog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("level")
        stringAdapter.toJson(writer, value.level)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("userId")
        // A null userId goes through writer.nullValue, so whether the key appears depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * Capacity 31 fits "GeneratedJsonAdapter(ServerLog)" exactly: 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ServerLog").append(')')
    }
}
