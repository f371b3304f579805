/*
 * Turns a JSON object such as {"base": <position>} into a HorizontalStackAlignmentStyle and back.
 * The Position inside is handled by a delegate adapter fetched from Moshi in the constructor. Both
 * directions use the "base" key even though the property is called alignment.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.HorizontalStackAlignmentStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.Position

class AttributeStyles_HorizontalStackAlignmentStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HorizontalStackAlignmentStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullablePositionAdapter: JsonAdapter<Position?> =
        moshi.adapter(Position::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): HorizontalStackAlignmentStyle {
        // Starts as null, so a missing "base" key yields a style with no alignment.
        var base: Position? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullablePositionAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping the name and then the value discards an unrecognised entry whole,
                    // leaving the reader at the next name or at the closing brace.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HorizontalStackAlignmentStyle(
            alignment = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: HorizontalStackAlignmentStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullablePositionAdapter.toJson(writer, value_.alignment)
        writer.endObject()
    }

    /**
     * The two literals join into one string that names the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.HorizontalStackAlignmen"
            .plus("tStyle)")
}
