/*
 * Converts a FooterBorderWidthStyle to and from a JSON object with one recognised key, "base". The
 * DPMeasurementSet value under that key is read and written by an adapter taken from Moshi at
 * construction, so this class handles only the enclosing object.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.FooterBorderWidthStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet

class AttributeStyles_FooterBorderWidthStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FooterBorderWidthStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * The "base" argument names the property in Moshi's error messages for this lookup.
     */
    private val nullableDPMeasurementSetAdapter: JsonAdapter<DPMeasurementSet?> =
        moshi.adapter(DPMeasurementSet::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): FooterBorderWidthStyle {
        var base: DPMeasurementSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableDPMeasurementSetAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so {"base": ...,
                    // "extra": 1} reads as if "extra" were absent.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "base" key, as in {}, borderWidth is null. If the key is repeated, the last
        // value wins.
        return FooterBorderWidthStyle(
            borderWidth = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: FooterBorderWidthStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableDPMeasurementSetAdapter.toJson(writer, value_.borderWidth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.FooterBorderWidthStyle)"
}
