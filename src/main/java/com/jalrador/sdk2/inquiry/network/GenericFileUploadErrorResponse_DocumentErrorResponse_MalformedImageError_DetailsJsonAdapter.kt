/*
 * Reads and writes the Details object of MalformedImageError, which holds no properties. Every key
 * in the input is skipped, and every output is an empty object.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedImageError_DetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details>()
    {
    /**
     * With an empty options table, selectName always returns -1, so each name reaches the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString():
            String = "GeneratedJsonAdapter(GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details)".let { result ->
        result
    }

    override fun fromJson(reader: JsonReader):
            GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details {
        reader.beginObject()

        // For {"a":1,"b":[2]}, the loop runs twice, skips both pairs, and then yields an empty
        // Details.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Details is built with no arguments, so nothing from the input carries over.
        return GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details(

        )
    }

    override fun toJson(writer: JsonWriter,
                        value_: GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details?) {
        // Null is refused here, as in the other adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes exactly {}.
        writer.beginObject()
        writer.endObject()
    }
}
