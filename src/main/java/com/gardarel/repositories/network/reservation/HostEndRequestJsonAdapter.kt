/*
 * Converts HostEndRequest to and from a JSON object with the keys reason and details, both
 * required non-null strings. fromJson collects each value into a local and builds the object after
 * endObject, so a missing key is reported only once the whole object is read. toJson writes both
 * keys in a fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HostEndRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HostEndRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "reason",
            "details")
    /**
     * One adapter serves both properties; the name reason only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reason")

    override fun fromJson(reader: JsonReader): HostEndRequest {
        reader.beginObject()
        var reason: String? = null
        var details: String? = null
        while (reader.hasNext()) {
            // Index 0 is reason and index 1 is details, following the order in options.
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
                1 -> {
                    details = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("details", "details", reader)
                }
            }
        }
        reader.endObject()
        // For {"reason":"x"} the loop ends with details still null, so this throws a
        // missing-property error for details.
        return HostEndRequest(
                reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
                details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HostEndRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("details")
        stringAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HostEndRequest)"
}
