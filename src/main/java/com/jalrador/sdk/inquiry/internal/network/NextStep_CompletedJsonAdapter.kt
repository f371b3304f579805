/*
 * Converts NextStep.Completed to and from a JSON object with "name" and "config" keys through
 * Moshi. fromJson reads keys in any order, hands each value to a String or Config adapter, and
 * skips unknown keys. Both fields must be present and non-null. toJson writes both fields in a
 * fixed order and rejects a null value.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NextStep_CompletedJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Completed>() {
    /**
     * The index of each name here (name is 0, config is 1) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "config")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val configAdapter: JsonAdapter<NextStep.Completed.Config> =
        moshi.adapter(NextStep.Completed.Config::class.java, emptySet(), "config")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NextStep.Completed").append(')')
    }

    override fun fromJson(reader: JsonReader): NextStep.Completed {
        var name: String? = null
        var config: NextStep.Completed.Config? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not listed in options. If a key appears twice, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                1 -> {
                    config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
                        "config", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws instead of taking a default, so an empty object {} fails on "name"
        // first.
        return NextStep.Completed(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            config = config ?: throw Util.missingProperty("config", "config", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NextStep.Completed?) {
        // Null cannot be written directly. Callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
