/*
 * Serializes AttributeStyles.TextBasedMarginStyle as a JSON object whose sole key "base" holds a
 * nullable DPMeasurementSet. Deserialization collects "base" through a DPMeasurementSet adapter
 * from Moshi and drops unrecognized keys rather than rejecting them, and serialization writes the
 * one key back.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet
import java.io.IOException

/*
 * JSON adapter for AttributeStyles.TextBasedMarginStyle, reading and writing its "base" key.
 */
@Suppress("unused")
class AttributeStyles_TextBasedMarginStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.TextBasedMarginStyle>() {
    private val options: Options = Options.of("base")
    private val nullableDPMeasurementSetAdapter: JsonAdapter<DPMeasurementSet?> =
        moshi.adapter(DPMeasurementSet::class.java, emptySet(), "base")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedMarginStyle {
        // Starts as null, so an object without "base", such as {}, produces a style with a null
        // base.
        var base: DPMeasurementSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableDPMeasurementSetAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.TextBasedMarginStyle(
            base = base
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedMarginStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // A null base is passed on to the nullable adapter, and whether the "base" key then
        // appears with null or is left out depends on the writer's serializeNulls setting.
        nullableDPMeasurementSetAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("AttributeStyles.TextBasedMarginStyle").append(')')
    }
}
