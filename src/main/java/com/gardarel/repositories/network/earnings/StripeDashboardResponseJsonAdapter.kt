/*
 * Reads and writes StripeDashboardResponse as a JSON object with keys success and url. Reading
 * loops over the keys and keeps the matching values in nullable locals. Unknown keys are skipped.
 * Both fields are required, so construction fails if either is absent. Writing emits the two keys
 * in the same order.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripeDashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StripeDashboardResponse>() {
    /**
     * Indexes 0 and 1 here map to the when branches in fromJson, so this order must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    override fun fromJson(reader: JsonReader): StripeDashboardResponse {
        var success: Boolean? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here rather than later treated as false. So
                // {"success": null, ...} throws instead of defaulting.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject: if success is absent, its error is raised first even when url
        // is also absent. A repeated key leaves its last value.
        return StripeDashboardResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * The value must not be null. Output is always {"success": ..., "url": ...} in that order.
     */
    override fun toJson(writer: JsonWriter, value_: StripeDashboardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StripeDashboardResponse)"
    }
}
