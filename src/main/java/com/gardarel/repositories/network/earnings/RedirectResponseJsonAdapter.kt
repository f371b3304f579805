/*
 * Converts RedirectResponse to and from a one-key JSON object. Other keys are skipped while
 * reading. A missing or null redirect is an error, never a default value.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedirectResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedirectResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("redirect")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "redirect")

    /**
     * Throws unexpectedNull if redirect is an explicit JSON null. Throws missingProperty if the
     * key never appears. Repeated keys keep the last value.
     */
    override fun fromJson(reader: JsonReader): RedirectResponse {
        var redirect: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> redirect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirect", "redirect", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value are consumed, keeping the reader
                    // positioned on the next name.
                    reader.skipValue()
                }
            }        }
        reader.endObject()
        return RedirectResponse(
                redirect = redirect ?: throw Util.missingProperty("redirect", "redirect", reader)
        )
    }

    /**
     * Writes exactly one key. A null value throws; wrap the adapter with nullSafe() to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: RedirectResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirect")
        stringAdapter.toJson(writer, value_.redirect)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RedirectResponse)"
    }
}
