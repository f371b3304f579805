/*
 * Serializes AttributeStyles.LocalImageHeightStyle as a JSON object whose "base" entry is a
 * StyleElements.Measurement, and parses it back. One options table drives key matching during
 * reads, and the Measurement adapter from Moshi handles the value in both directions. Input must
 * be a JSON object, since beginObject is called without first checking the token.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_LocalImageHeightStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.LocalImageHeightStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableMeasurementAdapter:
            JsonAdapter<StyleElements.Measurement?> = moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(59, "GeneratedJsonAdapter(AttributeStyles.LocalImageHeightStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageHeightStyle {
        // Null until a "base" key is read; if there is none, the style gets a null base.
        var base: StyleElements.Measurement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "base" and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> base = nullableMeasurementAdapter.fromJson(reader)
                -1 -> {
                    // The name must be skipped before the value, because the unmatched name is
                    // still pending after selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so a parent reader continues correctly.
        reader.endObject()
        return AttributeStyles.LocalImageHeightStyle(
            base
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AttributeStyles.LocalImageHeightStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // A null base is still passed on; the nested adapter and the writer's serializeNulls
        // setting decide what appears.
        nullableMeasurementAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
