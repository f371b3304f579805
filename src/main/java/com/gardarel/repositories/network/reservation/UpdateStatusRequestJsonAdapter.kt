/*
 * Reads and writes UpdateStatusRequest as a JSON object with one status key. fromJson collects the
 * value, ignores unknown keys and builds the request only after the object closes, while toJson
 * writes the single key.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): UpdateStatusRequest {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null status fails here with unexpectedNull; an absent one fails after the
                // loop with missingProperty.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                    reader
                )
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateStatusRequest(status ?: throw Util.missingProperty("status", "status", reader))
    }

    /**
     * Rejects a null request rather than writing JSON null; nullable writes go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UpdateStatusRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateStatusRequest)"
}
