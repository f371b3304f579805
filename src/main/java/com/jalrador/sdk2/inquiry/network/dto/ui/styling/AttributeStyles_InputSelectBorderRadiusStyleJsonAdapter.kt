/*
 * Turns a JSON object into AttributeStyles.InputSelectBorderRadiusStyle and back, recognising only
 * the key base, whose optional Measurement is read and written by a Measurement adapter requested
 * from Moshi at construction. Reading loops over all keys, keeping base and skipping the rest, and
 * the style is made after the object ends.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

class AttributeStyles_InputSelectBorderRadiusStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputSelectBorderRadiusStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableMeasurementAdapter: JsonAdapter<Measurement?>
            = moshi.adapter(Measurement::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.get(66, "GeneratedJsonAdapter(AttributeStyles.InputSelectBorderRadiusStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderRadiusStyle {
        var base: Measurement? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A second base key overwrites the first, so for base A then base B the style receives
            // B.
            when (reader.selectName(options)) {
                0 -> base = nullableMeasurementAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.InputSelectBorderRadiusStyle(
                base = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputSelectBorderRadiusStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output holds exactly the single base entry, whatever keys the source JSON had.
        writer.beginObject()
        writer.name("base")
        nullableMeasurementAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
