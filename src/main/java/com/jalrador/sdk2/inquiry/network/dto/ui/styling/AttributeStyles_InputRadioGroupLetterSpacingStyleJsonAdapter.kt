/*
 * Reads and writes AttributeStyles.InputRadioGroupLetterSpacingStyle as a JSON object whose keys
 * base, description and error each hold an optional Measurement. A single Measurement adapter,
 * fetched from Moshi once when this adapter is constructed, does the nested work for all three
 * keys in both directions, and the style object is created only after the whole JSON object has
 * been consumed.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

class AttributeStyles_InputRadioGroupLetterSpacingStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputRadioGroupLetterSpacingStyle>() {
    /**
     * Position in this list is the number selectName returns, matched by the 0, 1 and 2 branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

    private val nullableMeasurementAdapter: JsonAdapter<Measurement?>
            = moshi.adapter(Measurement::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.get(71, "GeneratedJsonAdapter(AttributeStyles.InputRadioGroupLetterSpacingStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupLetterSpacingStyle {
        var base: Measurement? = null
        var description: Measurement? = null
        var error: Measurement? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys do not fail the read; they are dropped, so they are also absent when
            // the style is written back out.
            when (reader.selectName(options)) {
                0 -> base = nullableMeasurementAdapter.fromJson(reader)
                1 -> description = nullableMeasurementAdapter.fromJson(reader)
                2 -> error = nullableMeasurementAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.InputRadioGroupLetterSpacingStyle(
                base = base,
                description = description,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputRadioGroupLetterSpacingStyle?) {
        // Nothing is written for a null style, so the writer is never left holding a half-opened
        // object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableMeasurementAdapter.toJson(writer, value_.base)
        writer.name("description")
        nullableMeasurementAdapter.toJson(writer, value_.description)
        writer.name("error")
        nullableMeasurementAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
