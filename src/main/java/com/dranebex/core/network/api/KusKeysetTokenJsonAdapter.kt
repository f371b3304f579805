/*
 * Converts KusKeysetToken to and from a JSON object with three string keys. One nullable string
 * adapter serves all three fields, so any key may be absent or null and then yields null; no field
 * is required. Unknown keys are skipped. toJson writes publishKey, subscribeKey and token in that
 * order and rejects a null value.
 */
package com.dranebex.core.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [KusKeysetToken].
 */
internal class KusKeysetTokenJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusKeysetToken>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("publishKey", "subscribeKey", "token")

    /**
     * Shared by all three fields; the name passed here is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "publishKey")

    /**
     * A repeated key overwrites its earlier value, so for two publishKey entries the last one
     * wins.
     */
    override fun fromJson(reader: JsonReader): KusKeysetToken {
        var publishKey: String? = null
        var subscribeKey: String? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> publishKey = stringAdapter.fromJson(reader)
                1 -> subscribeKey = stringAdapter.fromJson(reader)
                2 -> token = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks: any key not seen stays null.
        return KusKeysetToken(
            publishKey = publishKey,
            subscribeKey = subscribeKey,
            token = token,
        )
    }

    override fun toJson(writer: JsonWriter, value: KusKeysetToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publishKey")
        stringAdapter.toJson(writer, value.publishKey)
        writer.name("subscribeKey")
        stringAdapter.toJson(writer, value.subscribeKey)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusKeysetToken)"
    }
}
