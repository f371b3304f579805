/*
 * Converts between PreapprovalRequestWrapper and a JSON object that holds a single "preapproval"
 * key. The nested value is handled by whichever adapter the supplied Moshi returns for
 * CreatePreapprovalRequest. Reading skips every other key and throws if "preapproval" is null or
 * never seen. Writing emits only that key.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [PreapprovalRequestWrapper].
 */
class PreapprovalRequestWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreapprovalRequestWrapper>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("preapproval")
    private val createPreapprovalRequestAdapter: JsonAdapter<CreatePreapprovalRequest> =
        moshi.adapter<CreatePreapprovalRequest>(CreatePreapprovalRequest::class.java, emptySet(),
            "preapproval")

    override fun fromJson(reader: JsonReader): PreapprovalRequestWrapper {
        var preapproval: CreatePreapprovalRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 exists, so unknown keys come back as -1 and are skipped together with
            // their whole nested value. If "preapproval" appears more than once, the last one is
            // kept.
            when (reader.selectName(options)) {
                0 -> preapproval = createPreapprovalRequestAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("preapproval", "preapproval", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so the missing-key error is raised only once the whole object
        // has been consumed.
        return PreapprovalRequestWrapper(
            preapproval = preapproval ?: throw Util.missingProperty("preapproval", "preapproval",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreapprovalRequestWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preapproval")
        createPreapprovalRequestAdapter.toJson(writer, value_.preapproval)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PreapprovalRequestWrapper").append(')')
    }
}
