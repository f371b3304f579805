/*
 * Reads and writes PayoutTimeRange JSON objects with the keys "label" and "value". Two String
 * adapters from Moshi do the work: a non-null one for label and a nullable one for value. fromJson
 * collects both values, skips unknown keys, and requires label before building the result.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayoutTimeRangeJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutTimeRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "label")
    /**
     * This is the same String type as stringAdapter but accepts null, so "value" may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): PayoutTimeRange {
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null label is rejected at once rather than being treated as missing.
                0 -> label = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("label", "label", reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"value":"x"} with no label throws missingProperty, while {"label":"All"} gives value =
        // null.
        return PayoutTimeRange(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            value = value
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PayoutTimeRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * The capacity is 21 + 15 + 1 = 37, matching the built string's length.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PayoutTimeRange")
            .append(')')
    }
}
