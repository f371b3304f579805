/*
 * Maps the JSON key "base" onto the padding property of FooterPaddingStyle and back. The
 * DPMeasurementSet value is handed to an adapter looked up from Moshi when this one is built.
 * Other keys are ignored on read, and writing always emits exactly the "base" key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.FooterPaddingStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet

class AttributeStyles_FooterPaddingStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FooterPaddingStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableDPMeasurementSetAdapter: JsonAdapter<DPMeasurementSet?> =
        moshi.adapter(DPMeasurementSet::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): FooterPaddingStyle {
        var base: DPMeasurementSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "base" appears twice, this runs twice and the later value replaces the
                    // earlier one.
                    base = nullableDPMeasurementSetAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // padding stays null when the object has no "base" key, as for {}.
        return FooterPaddingStyle(
            padding = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: FooterPaddingStyle?) {
        if (value_ == null) {
            // Only a null style is rejected here. A null padding inside it is passed on to the
            // delegate.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableDPMeasurementSetAdapter.toJson(writer, value_.padding)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.FooterPaddingStyle)"
}
