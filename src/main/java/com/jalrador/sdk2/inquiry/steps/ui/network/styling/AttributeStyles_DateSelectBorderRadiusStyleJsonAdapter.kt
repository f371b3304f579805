/*
 * Maps a JSON object's optional "base" key to and from
 * AttributeStyles.DateSelectBorderRadiusStyle, delegating the measurement value to Moshi's adapter
 * for StyleElements.DPMeasurement. fromJson tolerates unknown and missing keys, with a missing
 * "base" giving base = null. toJson needs a non-null style and writes "base" every time.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_DateSelectBorderRadiusStyleJsonAdapter(moshi: Moshi) : JsonAdapter<Any>(){
    /**
     * selectName returns 0 for "base" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
            moshi.adapter(StyleElements.DPMeasurement::class.java, emptySet(), "base")



    public override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var base: StyleElements.DPMeasurement? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, e.g. {"x":1,"base":…} still
                    // reads base.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated "base" key keeps only its last value.
                0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AttributeStyles.DateSelectBorderRadiusStyle(base = base)
    }

    public override fun toJson(writer: JsonWriter, value_: Any?) {
        val value = value_ as AttributeStyles.DateSelectBorderRadiusStyle?
        if (value == null) {
            // Null input throws instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableDPMeasurementAdapter.toJson(writer, value.base)
        writer.endObject()
    }

    public override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("AttributeStyles.DateSelectBorderRadiusStyle)")
        }
}
