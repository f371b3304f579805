/*
 * Reads and writes ConversationResponse as a JSON object with a single required integer "id".
 * fromJson walks the object's fields, skips names it does not know, and throws when id is null or
 * absent. toJson throws on a null value and otherwise always writes id.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConversationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConversationResponse>() {
    /**
     * Index 0 in the switch below stands for "id"; selectName returns -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ConversationResponse {
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws at once instead of leaving id unset, and a repeated id key
                // overwrites the earlier value.
                0 -> id =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        return ConversationResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConversationResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationResponse)"
}
