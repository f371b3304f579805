/*
 * Converts SHDMonth to and from a JSON object keyed month and state. fromJson reads the keys in
 * any order into locals and skips unknown ones. It builds the object only once both values are
 * set. toJson always writes month first, then state.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SHDMonthJsonAdapter(moshi: Moshi) : JsonAdapter<SHDMonth?>() {
    /**
     * Index 0 is month and index 1 is state, matching the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("month", "state")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "month")
    override fun fromJson(reader: JsonReader): SHDMonth? {
        var month: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws immediately; a duplicate key keeps its last
                // value.
                0 -> month = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month", reader)
                1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
            }
        }
        reader.endObject()
        // A missing key is detected only here, after the object is closed.
        return SHDMonth(
            month = month ?: throw Util.missingProperty("month", "month", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SHDMonth?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        stringAdapter.toJson(writer, value.month)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 is the exact length: 21 characters of prefix, 8 of SHDMonth and 1 closing
        // parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("SHDMonth")
            append(')')
        }
    }
}
