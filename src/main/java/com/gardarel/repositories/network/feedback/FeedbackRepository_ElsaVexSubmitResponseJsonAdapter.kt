/*
 * Moshi adapter that turns a JSON object into ElsaVexSubmitResponse and back. fromJson matches
 * each name in the object against the one-entry options table, keeps the last "code" string it
 * reads and skips every other name along with its value. It builds the result only after
 * endObject, so a missing code is reported once the whole object has been read.
 */
package com.gardarel.repositories.network.feedback

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes ElsaVexSubmitResponse. "code" is required and must be a non-null
 * string.
 */
class FeedbackRepository_ElsaVexSubmitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedbackRepository.ElsaVexSubmitResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    override fun fromJson(reader: JsonReader): FeedbackRepository.ElsaVexSubmitResponse {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code throws right away. A missing code is reported
                // only after the object is read.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader,
                )
                -1 -> {
                    // Unknown names are skipped with their values, so extra fields in the reply do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackRepository.ElsaVexSubmitResponse(code = code ?: throw Util.missingProperty(
            "code",
            "code",
            reader,
        ))
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackRepository.ElsaVexSubmitResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackRepository.ElsaVexSubmitResponse)"
}
