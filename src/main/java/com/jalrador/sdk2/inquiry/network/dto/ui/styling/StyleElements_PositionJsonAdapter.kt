/*
 * Converts a StyleElements.Position to and from a JSON object with the single key "base", passing
 * that value through a nullable PositionType adapter obtained from Moshi. fromJson fills one local
 * while scanning keys and builds the Position after endObject; toJson always writes the "base"
 * name before delegating.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StyleElements_PositionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StyleElements.Position>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullablePositionTypeAdapter: JsonAdapter<StyleElements.PositionType?> =
        moshi.adapter(
            StyleElements.PositionType::class.java,
            emptySet(),
            "base",
        )

    override fun toString(): String = StringTable.lookup(44, "GeneratedJsonAdapter(StyleElements.Position)")

    override fun fromJson(reader: JsonReader): StyleElements.Position {
        // Remains null when the key is missing; a repeated "base" keeps only the last value read.
        var base: StyleElements.PositionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    base = nullablePositionTypeAdapter.fromJson(reader)

                -1 -> {
                    // Any key other than "base" is consumed whole and ignored, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StyleElements.Position(
            base = base,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StyleElements.Position?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null base goes to the nullable delegate, so whether "base": null appears is left to
        // the writer's null handling.
        writer.name("base")
        nullablePositionTypeAdapter.toJson(
            writer,
            value_.base,
        )
        writer.endObject()
    }
}
