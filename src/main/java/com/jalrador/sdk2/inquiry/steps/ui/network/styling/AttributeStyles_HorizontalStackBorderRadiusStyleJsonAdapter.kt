/*
 * Maps a HorizontalStackBorderRadiusStyle to the JSON object {"base": <measurement>} and back. A
 * DPMeasurement adapter, looked up from Moshi in the constructor, converts the single radius
 * value. This class reads past unknown keys and writes only "base".
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.HorizontalStackBorderRadiusStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurement

class AttributeStyles_HorizontalStackBorderRadiusStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HorizontalStackBorderRadiusStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * Resolved once and reused for every read and write, so no call repeats the Moshi lookup.
     */
    private val nullableDPMeasurementAdapter: JsonAdapter<DPMeasurement?> =
        moshi.adapter(DPMeasurement::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): HorizontalStackBorderRadiusStyle {
        var base: DPMeasurement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "base" key replaces the earlier radius, so the last one counts.
                    base = nullableDPMeasurementAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other": 2}, the loop skips everything and borderRadius comes out null.
        return HorizontalStackBorderRadiusStyle(
            borderRadius = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: HorizontalStackBorderRadiusStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written before the delegate runs, so the delegate must write exactly one
        // value.
        writer.name("base")
        nullableDPMeasurementAdapter.toJson(writer, value_.borderRadius)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AttributeStyles.HorizontalStackBorderRadiusStyle)"
}
