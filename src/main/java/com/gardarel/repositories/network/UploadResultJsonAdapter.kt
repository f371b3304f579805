/*
 * Reads and writes UploadResult as a JSON object whose only known key, public_access_url, maps to
 * the url property. Other keys are skipped, and a missing or null value throws.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadResultJsonAdapter(moshi: Moshi) : JsonAdapter<UploadResult>() {
    /**
     * Index 0 in fromJson refers to this single name, and selectName yields -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("public_access_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    override fun fromJson(reader: JsonReader): UploadResult {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "public_access_url", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // url is checked only after the whole object is consumed, so keys after public_access_url
        // are still read and skipped before returning.
        reader.endObject()
        return UploadResult(
            url = url ?: throw Util.missingProperty("url",
                "public_access_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_access_url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 34 is 21 for "GeneratedJsonAdapter(", 12 for "UploadResult" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UploadResult").append(')')
    }
}
