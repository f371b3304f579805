/*
 * Reads and writes EvictionRequest as a JSON object with the single required string key reason,
 * skipping any other keys.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EvictionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EvictionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "reason")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reason")

    override fun fromJson(reader: JsonReader): EvictionRequest {
        reader.beginObject()
        var reason: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped, and if reason appears more than once the last value wins.
            // An explicit JSON null throws at once.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reason = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reason", "reason", reader)
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object is consumed, so {} fails here with a
        // missing-property error that names reason.
        return EvictionRequest(
                reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EvictionRequest?) {
        // A null value throws NullPointerException; callers that must write null wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EvictionRequest)"
}
