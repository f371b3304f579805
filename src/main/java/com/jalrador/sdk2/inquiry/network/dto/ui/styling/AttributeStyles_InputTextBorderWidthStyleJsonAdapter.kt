/*
 * Maps AttributeStyles.InputTextBorderWidthStyle to a one-key JSON object and back, with the
 * "base" entry carrying a StyleElements.MeasurementSet. Parsing loops over the object's entries,
 * keeps the last "base" it sees and discards everything else. It then constructs the style.
 * Serializing opens an object, writes "base" and closes it, and the nested MeasurementSet adapter
 * handles the value itself.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputTextBorderWidthStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.InputTextBorderWidthStyle>() {
    /**
     * The key's position here (index 0) is the value the when in fromJson compares against.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableMeasurementSetAdapter:
            JsonAdapter<StyleElements.MeasurementSet?> = moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(63, "GeneratedJsonAdapter(AttributeStyles.InputTextBorderWidthStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderWidthStyle {
        // A missing "base" leaves this null, so the style is built with a null base.
        var base: StyleElements.MeasurementSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name before the value keeps the reader aligned for the next
                    // hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must pair with the beginObject above, or the caller's reader would be left inside this
        // object.
        reader.endObject()
        return AttributeStyles.InputTextBorderWidthStyle(
            base
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputTextBorderWidthStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // The "base" name is written even when base is null; the nested adapter decides what value
        // follows.
        nullableMeasurementSetAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
