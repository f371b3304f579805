/*
 * Converts a HorizontalStackBorderWidthStyle to and from a JSON object whose "base" key carries
 * the borderWidth as a DPMeasurementSet. The set is handled by a delegate adapter fetched from
 * Moshi at construction, while this class manages the object boundaries and the single key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.HorizontalStackBorderWidthStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet

class AttributeStyles_HorizontalStackBorderWidthStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HorizontalStackBorderWidthStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableDPMeasurementSetAdapter: JsonAdapter<DPMeasurementSet?> =
        moshi.adapter(DPMeasurementSet::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): HorizontalStackBorderWidthStyle {
        // Null until a "base" key is read, so {} gives a style with a null borderWidth.
        var base: DPMeasurementSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableDPMeasurementSetAdapter.fromJson(reader)
                }
                -1 -> {
                    // Without skipValue, the reader would sit on a value when the next name is
                    // expected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so an enclosing reader can continue with its next
        // entry.
        reader.endObject()
        return HorizontalStackBorderWidthStyle(
            borderWidth = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: HorizontalStackBorderWidthStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableDPMeasurementSetAdapter.toJson(writer, value_.borderWidth)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AttributeStyles.HorizontalStackBorderWidthStyle)"
}
