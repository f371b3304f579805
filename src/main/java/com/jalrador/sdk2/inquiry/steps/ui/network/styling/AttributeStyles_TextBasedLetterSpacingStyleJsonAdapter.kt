/*
 * Maps AttributeStyles.TextBasedLetterSpacingStyle to and from a JSON object carrying one key,
 * "base", whose value is a nullable DPMeasurement handled by an adapter the Moshi instance
 * supplies. fromJson ignores unknown keys and builds the style from whatever "base" held, and
 * toJson writes the key back through the same delegate adapter.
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
 * JSON adapter for AttributeStyles.TextBasedLetterSpacingStyle, reading and writing its "base" key.
 */
@Suppress("unused")
class AttributeStyles_TextBasedLetterSpacingStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.TextBasedLetterSpacingStyle>() {
    private val options: Options = Options.of("base")
    /**
     * The "base" argument is the field name Moshi puts in its error message if no adapter can be
     * found for DPMeasurement.
     */
    private val nullableDPMeasurementAdapter: JsonAdapter<DPMeasurement?> =
        moshi.adapter(DPMeasurement::class.java, emptySet(), "base")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedLetterSpacingStyle {
        var base: DPMeasurement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.TextBasedLetterSpacingStyle(
            base = base
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedLetterSpacingStyle?) {
        // A null style is rejected rather than written as JSON null, and the message points
        // callers to nullSafe(), which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableDPMeasurementAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(")
            .append("AttributeStyles.TextBasedLetterSpacingStyle").append(')')
    }
}
