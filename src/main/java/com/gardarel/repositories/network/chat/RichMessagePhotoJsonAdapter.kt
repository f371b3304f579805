/*
 * Reads and writes RichMessagePhoto as a JSON object with Moshi. The url and uncompressed_url keys
 * are matched by index through the options table, and both values go through one nullable string
 * adapter.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichMessagePhotoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RichMessagePhoto>() {
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("url", "uncompressed_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "photoUrl")

    override fun fromJson(reader: JsonReader): RichMessagePhoto {
        var photoUrl: String? = null
        var uncompressedUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is url and 1 is uncompressed_url, as set in options. Missing keys leave
                // their property null, and a repeated key keeps the last value.
                0 -> photoUrl = nullableStringAdapter.fromJson(reader)
                1 -> uncompressedUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their value so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RichMessagePhoto(photoUrl, uncompressedUrl)
    }

    override fun toJson(writer: JsonWriter, value: RichMessagePhoto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.photoUrl)
        writer.name("uncompressed_url")
        nullableStringAdapter.toJson(writer, value.uncompressedUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMessagePhoto)"
}
