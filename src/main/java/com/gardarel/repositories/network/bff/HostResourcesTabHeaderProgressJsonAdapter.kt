/*
 * Converts HostResourcesTabHeaderProgress to and from JSON with Moshi. fromJson collects the two
 * counts as their keys appear, in any order, and skips any other key. It returns a progress object
 * in which missing counts stay null. toJson emits both keys in a fixed order.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HostResourcesTabHeaderProgressJsonAdapter(moshi: Moshi) : JsonAdapter<HostResourcesTabHeaderProgress>() {

    private val options: JsonReader.Options = JsonReader.Options.of("steps_completed_count", "total_steps_count")

    /**
     * Uses the boxed Integer type so the adapter can produce and accept null. One instance serves
     * both count fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "completedSteps")

    override fun fromJson(reader: JsonReader): HostResourcesTabHeaderProgress {
        var completedSteps: Int? = null
        var totalSteps: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> completedSteps = nullableIntAdapter.fromJson(reader)
                1 -> totalSteps = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HostResourcesTabHeaderProgress(completedSteps = completedSteps, totalSteps = totalSteps)
    }

    /**
     * A null value is rejected outright, and callers that need null output wrap the adapter with
     * nullSafe. A null count is still passed to the Int adapter; whether its key is kept then
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: HostResourcesTabHeaderProgress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("steps_completed_count")
            nullableIntAdapter.toJson(this, value_.completedSteps)
        }
        with(writer) {
            name("total_steps_count")
            nullableIntAdapter.toJson(this, value_.totalSteps)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("HostResourcesTabHeaderProgress").append(')')
    }
}
