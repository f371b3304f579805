/*
 * Converts HostResourcesTabHeader to and from JSON with Moshi, streaming the object one key at a
 * time. fromJson fills three local variables as matching names appear, in any order, and builds
 * the header at the end, so an absent key leaves its field null. toJson emits the three keys in a
 * fixed order. Both string fields share one nullable adapter, and progress goes to whatever
 * adapter Moshi supplies for HostResourcesTabHeaderProgress.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HostResourcesTabHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<HostResourcesTabHeader>() {

    /**
     * The order here fixes the branch numbers in fromJson: 0 is title, 1 is subtitle and 2 is
     * progress.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "progress")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableHostResourcesTabHeaderProgressAdapter: JsonAdapter<HostResourcesTabHeaderProgress?> =
            moshi.adapter(HostResourcesTabHeaderProgress::class.java, emptySet(), "headerProgress")

    override fun fromJson(reader: JsonReader): HostResourcesTabHeader {
        var title: String? = null
        var subtitle: String? = null
        var headerProgress: HostResourcesTabHeaderProgress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unconsumed, so
            // the unknown branch must skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> headerProgress = nullableHostResourcesTabHeaderProgressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HostResourcesTabHeader(title = title, subtitle = subtitle, headerProgress = headerProgress)
    }

    override fun toJson(writer: JsonWriter, value_: HostResourcesTabHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("title")
            nullableStringAdapter.toJson(this, value_.title)
        }
        with(writer) {
            name("subtitle")
            nullableStringAdapter.toJson(this, value_.subtitle)
        }
        with(writer) {
            name("progress")
            nullableHostResourcesTabHeaderProgressAdapter.toJson(this, value_.headerProgress)
        }
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length: 21 characters for the prefix, 22 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HostResourcesTabHeader").append(')')
    }
}
