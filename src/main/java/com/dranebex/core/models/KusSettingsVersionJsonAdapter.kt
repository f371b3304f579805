/*
 * Converts between JSON and the settings-version model, reading one optional string field and
 * dropping every other key.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KusSettingsVersionJsonAdapter(moshi: Moshi) : JsonAdapter<KusSettingsVersion>() {
    /**
     * selectName returns 0 for this name and -1 for anything else, which matches the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("settingsVersion")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "settingsVersion")

    /**
     * 40 is 21 prefix characters plus 18 for the class name plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("KusSettingsVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): KusSettingsVersion {
        // Starts null, so an absent key yields a model with a null settingsVersion.
        var settingsVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> settingsVersion = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, which keeps the reader
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusSettingsVersion(
            settingsVersion = settingsVersion
        )
    }

    override fun toJson(writer: JsonWriter, value: KusSettingsVersion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settingsVersion")
        stringAdapter.toJson(writer, value.settingsVersion)
        writer.endObject()
    }
}
