/*
 * Maps ExternalFeatureEntry to and from a JSON object in which the "key" and "label" strings are
 * both required. One string adapter serves both fields. fromJson fills nullable locals, skips
 * unknown names and checks the values after endObject, while toJson refuses a null entry and
 * writes key, then label.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalFeatureEntryJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalFeatureEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): ExternalFeatureEntry {
        var key: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value, as in {"key": null, "label": "Wi-Fi"}, fails here with
                // unexpectedNull before the rest of the object is read.
                0 -> key =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> label =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here: {"label":"Pool"} reads without error and then throws
        // missingProperty for key.
        return ExternalFeatureEntry(
            key ?: throw Util.missingProperty("key", "key", reader),
            label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExternalFeatureEntry?) {
        // To write a null entry, wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(ExternalFeatureEntry)")
    }
}
