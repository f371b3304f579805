/*
 * Reads and writes GoogleStreetImageMetaData as a JSON object whose one "status" key goes through
 * a String adapter taken from the given Moshi instance. Unknown keys are skipped on read, and a
 * null or absent status throws.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// GeneratedJsonAdapter(GoogleStreetImageMetaData)
class GoogleStreetImageMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleStreetImageMetaData>() {

    /**
     * selectName returns index 0 for "status" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )

    override fun toString(): String {
        return StringBuilder(47).apply {
            append("GeneratedJsonAdapter(").append("GoogleStreetImageMetaData").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): GoogleStreetImageMetaData {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status fails at once, before the rest of the object is read.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent status key is only detected here, after endObject has consumed the whole
        // object.
        return GoogleStreetImageMetaData(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoogleStreetImageMetaData?) {
        // Null values are rejected here, so writing a nullable value needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to " + "write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
