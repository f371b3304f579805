/*
 * Reads and writes AttributeStyles.TextBasedLineHeightStyle as a JSON object with a single "base"
 * key holding a nullable DPMeasurement. The loop in fromJson matches names against a prebuilt
 * option list, delegates "base" to the measurement adapter and discards the rest, and toJson
 * mirrors it by writing that key alone.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurement
import java.io.IOException

/*
 * JSON adapter for AttributeStyles.TextBasedLineHeightStyle, reading and writing its "base" key.
 */
@Suppress("unused")
class AttributeStyles_TextBasedLineHeightStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.TextBasedLineHeightStyle>() {
    private val options: Options = Options.of("base")
    private val nullableDPMeasurementAdapter: JsonAdapter<DPMeasurement?> =
        moshi.adapter(DPMeasurement::class.java, emptySet(), "base")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedLineHeightStyle {
        var base: DPMeasurement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key, and skipValue
                    // then discards its value, even a nested object or array, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.TextBasedLineHeightStyle(
            base = base
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedLineHeightStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableDPMeasurementAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    /**
     * The capacity 62 equals the length of the result: 21 characters for the prefix, 40 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("AttributeStyles.TextBasedLineHeightStyle").append(')')
    }
}
