/*
 * Converts a StyleElements.MeasurementSet to and from a JSON object with one known key, "base",
 * whose value is handed to a nullable SizeSet adapter obtained from Moshi at construction. Both
 * directions share the options table and that delegate and keep no state between calls.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StyleElements_MeasurementSetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StyleElements.MeasurementSet>() {
    /**
     * selectName returns 0 for "base" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableSizeSetAdapter: JsonAdapter<StyleElements.SizeSet?> =
        moshi.adapter(
            StyleElements.SizeSet::class.java,
            emptySet(),
            "base",
        )

    override fun toString(): String = StringTable.lookup(50, "GeneratedJsonAdapter(StyleElements.MeasurementSet)")

    override fun fromJson(reader: JsonReader): StyleElements.MeasurementSet {
        // Stays null if "base" is absent, so {} yields MeasurementSet(base = null); if "base"
        // repeats, the last value wins.
        var base: StyleElements.SizeSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    base = nullableSizeSetAdapter.fromJson(reader)

                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StyleElements.MeasurementSet(
            base = base,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StyleElements.MeasurementSet?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableSizeSetAdapter.toJson(
            writer,
            value_.base,
        )
        writer.endObject()
    }
}
