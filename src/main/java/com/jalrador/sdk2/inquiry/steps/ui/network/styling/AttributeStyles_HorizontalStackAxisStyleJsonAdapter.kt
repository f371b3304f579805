/*
 * Serialises a HorizontalStackAxisStyle as a one-key JSON object, putting its axisContainer under
 * "base" and reading it back from there. An AxisContainer adapter obtained from Moshi at
 * construction converts the nested value, and this class only opens, scans and closes the object.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.HorizontalStackAxisStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.AxisContainer

class AttributeStyles_HorizontalStackAxisStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HorizontalStackAxisStyle>() {
    /**
     * Prepared once per adapter and reused by every fromJson call. Any name other than "base"
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableAxisContainerAdapter: JsonAdapter<AxisContainer?> =
        moshi.adapter(AxisContainer::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): HorizontalStackAxisStyle {
        var base: AxisContainer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate "base" key overwrites this value.
                    base = nullableAxisContainerAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unknown keys have already been dropped, so only "base" shapes the result.
        return HorizontalStackAxisStyle(
            axisContainer = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: HorizontalStackAxisStyle?) {
        // Callers that write a style which may be null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableAxisContainerAdapter.toJson(writer, value_.axisContainer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.HorizontalStackAxisStyl"
            .plus("e)")
}
