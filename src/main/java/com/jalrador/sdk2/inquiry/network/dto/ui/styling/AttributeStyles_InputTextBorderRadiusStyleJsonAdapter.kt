/*
 * Reads and writes AttributeStyles.InputTextBorderRadiusStyle as a JSON object with a single key,
 * "base", whose value is a StyleElements.Measurement. fromJson walks the object's keys and hands
 * the "base" value to a Measurement adapter obtained from Moshi at construction, then wraps the
 * result. toJson writes the same single key back.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputTextBorderRadiusStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.InputTextBorderRadiusStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * Looked up once in the constructor and reused on every call; "base" is passed to Moshi only
     * as the field name for this lookup.
     */
    private val nullableMeasurementAdapter:
            JsonAdapter<StyleElements.Measurement?> = moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(64, "GeneratedJsonAdapter(AttributeStyles.InputTextBorderRadiusStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderRadiusStyle {
        // Left null when the key is absent, and then passed to the constructor as is.
        var base: StyleElements.Measurement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableMeasurementAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized entries such as {"extra": 1} are dropped, name first and then
                    // value, and do not make the parse fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.InputTextBorderRadiusStyle(
            base
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AttributeStyles.InputTextBorderRadiusStyle?) {
        // Only the outer value is rejected when null; a null base is still handed to the nested
        // adapter below.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // Whether a null base comes out as "base": null or is left out depends on the nested
        // adapter and on the writer's serializeNulls setting.
        nullableMeasurementAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
