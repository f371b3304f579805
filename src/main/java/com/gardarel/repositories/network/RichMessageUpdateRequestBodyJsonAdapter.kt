/*
 * Converts RichMessageUpdateRequestBody to and from a JSON object whose "message" field holds a
 * nested metadata update body. Moshi's adapter for RichMessageMetadataUpdateBody reads and writes
 * the nested object, so a full body has the shape {"message": {"metadata": ...}}. Reading leaves
 * message null when the key is missing, and writing throws on a null body.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RichMessageUpdateRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichMessageUpdateRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    /**
     * Obtained from Moshi once when this adapter is built and reused for every read and write.
     */
    private val nullableRichMessageMetadataUpdateBodyAdapter:
        JsonAdapter<RichMessageMetadataUpdateBody?> =
        moshi.adapter(RichMessageMetadataUpdateBody::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): RichMessageUpdateRequestBody {
        var message: RichMessageMetadataUpdateBody? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both skipped, so extra fields beside "message"
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = nullableRichMessageMetadataUpdateBodyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RichMessageUpdateRequestBody(
            message = message,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RichMessageUpdateRequestBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableRichMessageMetadataUpdateBodyAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMessageUpdateRequestBody)"
}
