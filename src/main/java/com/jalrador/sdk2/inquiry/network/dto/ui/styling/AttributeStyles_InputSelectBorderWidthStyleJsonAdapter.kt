/*
 * Converts AttributeStyles.InputSelectBorderWidthStyle to and from a JSON object whose one
 * recognised key, base, carries an optional MeasurementSet. The nested value is passed to a
 * MeasurementSet adapter that Moshi returns when this adapter is built; fromJson stores it in a
 * local, skips unknown keys, and creates the style after endObject.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

class AttributeStyles_InputSelectBorderWidthStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputSelectBorderWidthStyle>() {
    /**
     * Index 0 in this options list is what the single when branch for base matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?>
            = moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.get(65, "GeneratedJsonAdapter(AttributeStyles.InputSelectBorderWidthStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderWidthStyle {
        var base: MeasurementSet? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.InputSelectBorderWidthStyle(
                base = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputSelectBorderWidthStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableMeasurementSetAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
