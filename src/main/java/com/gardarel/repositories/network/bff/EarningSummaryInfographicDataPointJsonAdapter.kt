/*
 * Reads and writes EarningSummaryInfographicDataPoint as a JSON object with the keys highlighted
 * and value. fromJson walks the object's names once and hands each known value to a boxed Boolean
 * or Float adapter taken from the supplied Moshi instance. It builds the data point after the
 * closing brace. toJson writes both keys, in a fixed order, through the same two adapters.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EarningSummaryInfographicDataPointJsonAdapter(moshi: Moshi) : JsonAdapter<EarningSummaryInfographicDataPoint>() {
    /**
     * Position in this list fixes what selectName returns: 0 for highlighted, 1 for value, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("highlighted", "value")
    /**
     * javaObjectType asks Moshi for the boxed Boolean and Float adapters, which accept JSON null
     * and return null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "highlighted")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "value")
    /**
     * A missing key leaves its field null, and a repeated key keeps its last value. For example,
     * {"value": 3.5, "x": 1} yields highlighted null and value 3.5, with x skipped.
     */
    override fun fromJson(reader: JsonReader): EarningSummaryInfographicDataPoint {
        reader.beginObject()
        var highlighted: Boolean? = null
        var value_: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    highlighted = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    value_ = nullableFloatAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EarningSummaryInfographicDataPoint(
                highlighted = highlighted,
                value = value_
        )
    }

    override fun toJson(writer: JsonWriter, value: EarningSummaryInfographicDataPoint?) {
        // Only a null data point is rejected here; null fields inside it are handed on to the
        // nullable adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("highlighted")
        nullableBooleanAdapter.toJson(writer, value.highlighted)
        writer.name("value")
        nullableFloatAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String =
            StringTable.get(56, "GeneratedJsonAdapter(EarningSummaryInfographicDataPoint)")
}
