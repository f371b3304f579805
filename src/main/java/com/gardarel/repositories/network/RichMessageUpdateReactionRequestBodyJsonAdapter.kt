/*
 * Converts RichMessageUpdateReactionRequestBody to and from a JSON object with one optional string
 * "reaction". Reading ignores other keys and leaves reaction null when it is missing or null.
 * Writing throws on a null body and otherwise names the reaction field.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RichMessageUpdateReactionRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichMessageUpdateReactionRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reaction")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reaction")

    override fun fromJson(reader: JsonReader): RichMessageUpdateReactionRequestBody {
        // A duplicate reaction key keeps the last value read.
        var reaction: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"x": 1, "reaction": "like"} gives -1 for x, whose name and value are
            // skipped, then 0 for reaction, which sets the field to "like".
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> reaction = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RichMessageUpdateReactionRequestBody(
            reaction = reaction,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RichMessageUpdateReactionRequestBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reaction")
        nullableStringAdapter.toJson(writer, value.reaction)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMessageUpdateReactionRequestBody)"
}
