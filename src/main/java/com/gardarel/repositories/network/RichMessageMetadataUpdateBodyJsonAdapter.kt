/*
 * Converts RichMessageMetadataUpdateBody to and from a JSON object with one optional "metadata"
 * field, and hands the nested value to Moshi's adapter for RichMessageMetadata. Reading skips
 * unknown keys and does not fail when the field is missing. Writing throws on a null body and
 * otherwise names the metadata field.
 */
package com.gardarel.repositories.network

import com.gardarel.repositories.network.chat.RichMessageMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RichMessageMetadataUpdateBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichMessageMetadataUpdateBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    private val nullableRichMessageMetadataAdapter: JsonAdapter<RichMessageMetadata?> =
        moshi.adapter(RichMessageMetadata::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): RichMessageMetadataUpdateBody {
        // Stays null when the key is absent, so a missing field and an explicit null give the same
        // result.
        var metadata: RichMessageMetadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> metadata = nullableRichMessageMetadataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RichMessageMetadataUpdateBody(
            metadata = metadata,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RichMessageMetadataUpdateBody?,
    ) {
        // Only the top-level value has to be non-null; wrapping this adapter with nullSafe() makes
        // it write null instead of throwing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        nullableRichMessageMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMessageMetadataUpdateBody)"
}
