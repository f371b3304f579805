/*
 * Maps AttributeStyles.LocalImageWidthStyle to and from a JSON object whose single recognized key,
 * "base", carries a StyleElements.Measurement. Parsing loops until hasNext is false, decodes
 * "base" with the Measurement adapter, skips other keys and then builds the style. Serializing
 * produces an object with just that key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_LocalImageWidthStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.LocalImageWidthStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * Looked up once at construction and used for both directions.
     */
    private val nullableMeasurementAdapter:
            JsonAdapter<StyleElements.Measurement?> = moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(58, "GeneratedJsonAdapter(AttributeStyles.LocalImageWidthStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageWidthStyle {
        // Null until "base" is seen, so {} produces a style with a null base.
        var base: StyleElements.Measurement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A second "base" entry replaces the first.
                0 -> base = nullableMeasurementAdapter.fromJson(reader)
                -1 -> {
                    // Skipping name then value lets unknown keys such as "extra" pass without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must match the beginObject above so a parent reader stays in step.
        reader.endObject()
        return AttributeStyles.LocalImageWidthStyle(
            base
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AttributeStyles.LocalImageWidthStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // base is passed even when null; the nested adapter and the writer's serializeNulls
        // setting decide what appears.
        nullableMeasurementAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
