/*
 * Reads and writes a one-field object with a nullable android string; unknown keys are skipped,
 * and a missing key leaves the field null.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KusSentryConfigJsonAdapter(moshi: Moshi) : JsonAdapter<KusSentryConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "android")

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("KusSentryConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): KusSentryConfig {
        var android: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> android = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusSentryConfig(
            android = android
        )
    }

    override fun toJson(writer: JsonWriter, value: KusSentryConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        // A null android is still passed on, and the writer's serializeNulls setting decides
        // whether the key appears.
        stringAdapter.toJson(writer, value.android)
        writer.endObject()
    }
}
