/*
 * Maps a JSON object with optional keys base, description and error to
 * AttributeStyles.InputRadioGroupFontSizeStyle and back, handing each value to one shared
 * Measurement adapter taken from Moshi at construction. fromJson gathers the three values in
 * locals and builds the style only after the object closes.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

class AttributeStyles_InputRadioGroupFontSizeStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputRadioGroupFontSizeStyle>() {
    /**
     * fromJson's when branches depend on this order: base is 0, description 1, error 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

    private val nullableMeasurementAdapter: JsonAdapter<Measurement?>
            = moshi.adapter(Measurement::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.get(66, "GeneratedJsonAdapter(AttributeStyles.InputRadioGroupFontSizeStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupFontSizeStyle {
        var base: Measurement? = null
        var description: Measurement? = null
        var error: Measurement? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Missing keys leave their local null, and a repeated key overwrites the earlier
            // value; for keys base, x, error the indices are 0, -1, 2, so description stays null.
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
        return AttributeStyles.InputRadioGroupFontSizeStyle(
                base = base,
                description = description,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputRadioGroupFontSizeStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they had when read.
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
