/*
 * Converts a StyleElements.SimpleElementColor to and from a JSON object keyed only by "base",
 * delegating that value to a nullable SimpleElementColorValue adapter from Moshi. Reading scans
 * all keys, keeps the "base" value, skips the rest, then builds the object. Writing emits the same
 * single key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StyleElements_SimpleElementColorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StyleElements.SimpleElementColor>() {
    /**
     * Index 0 maps to "base"; unmatched names give -1 and take the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableSimpleElementColorValueAdapter: JsonAdapter<StyleElements.SimpleElementColorValue?> =
        moshi.adapter(
            StyleElements.SimpleElementColorValue::class.java,
            emptySet(),
            "base",
        )

    override fun toString(): String = StringTable.lookup(54, "GeneratedJsonAdapter(StyleElements.SimpleElementColor)")

    override fun fromJson(reader: JsonReader): StyleElements.SimpleElementColor {
        // Null unless "base" is read; {} produces SimpleElementColor(base = null), and a duplicate
        // key overwrites the earlier value.
        var base: StyleElements.SimpleElementColorValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    base = nullableSimpleElementColorValueAdapter.fromJson(reader)

                -1 -> {
                    // skipName must come before skipValue, since selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StyleElements.SimpleElementColor(
            base = base,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StyleElements.SimpleElementColor?,
    ) {
        // This adapter rejects a null top-level value; callers writing nullable values need a
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // A null base is still passed on, so the output depends on the writer's null settings.
        nullableSimpleElementColorValueAdapter.toJson(
            writer,
            value_.base,
        )
        writer.endObject()
    }
}
