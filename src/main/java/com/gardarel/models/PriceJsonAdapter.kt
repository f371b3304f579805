/*
 * Maps Price to and from a one-key JSON object whose "USD" value is a number, skipping any other
 * keys when reading. Reading fails if USD is missing or null, and toJson always writes the key.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Price>() {
    private val options: JsonReader.Options = JsonReader.Options.of("USD")

    /**
     * JsonReader's double reading also accepts integer numbers, so 12 reads as 12.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "usd"
    )

    override fun fromJson(reader: JsonReader): Price {
        reader.beginObject()
        var usd: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> usd = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "usd", "USD", reader
                )
            }
        }
        reader.endObject()
        // If the key never appeared, usd is still null, and missingProperty names both "usd" and
        // "USD".
        return Price(
            usd = usd ?: throw Util.missingProperty("usd", "USD", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Price?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("USD")
        doubleAdapter.toJson(writer, value.usd)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "Price" + ")")
}
