/*
 * Reads and writes AttributeStyles.LocalImageMarginStyle as a JSON object with one key, "base",
 * holding a StyleElements.MeasurementSet. Decoding iterates the entries, keeps the "base" value
 * decoded by the MeasurementSet adapter and ignores other keys, then builds the style. Encoding
 * writes the key and delegates the value to the same adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_LocalImageMarginStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.LocalImageMarginStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * Obtained from Moshi in the constructor, so each call reuses it instead of looking it up
     * again.
     */
    private val nullableMeasurementSetAdapter:
            JsonAdapter<StyleElements.MeasurementSet?> = moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(59, "GeneratedJsonAdapter(AttributeStyles.LocalImageMarginStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageMarginStyle {
        // Absent key means null here, and the constructor receives that null.
        var base: StyleElements.MeasurementSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 is handled; a repeated "base" overwrites the previous result.
                0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key, and skipValue drops
                    // whatever follows it, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Pairs with beginObject; leaving it out would strand the reader inside the object.
        reader.endObject()
        return AttributeStyles.LocalImageMarginStyle(
            base
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AttributeStyles.LocalImageMarginStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // The "base" name precedes the value even when base is null.
        nullableMeasurementSetAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
