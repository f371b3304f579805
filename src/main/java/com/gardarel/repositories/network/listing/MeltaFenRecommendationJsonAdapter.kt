/*
 * Converts a JSON object with the keys min, mid, max and rate to and from MeltaFenRecommendation.
 * fromJson reads the keys in any order into nullable locals and builds the object only after the
 * closing brace, so a missing min, mid or max fails the whole read. toJson writes the four keys in
 * a fixed order. The Int and nullable Double adapters are looked up once from the supplied Moshi
 * and reused on every call.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [MeltaFenRecommendation].
 */
class MeltaFenRecommendationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeltaFenRecommendation>() {
    /**
     * The key order here sets the indexes that selectName returns: "min" is 0, "mid" 1, "max" 2
     * and "rate" 3, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "mid", "max", "rate")
    /**
     * One Int adapter serves all three dollar fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "minDollars")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "rate")

    override fun fromJson(reader: JsonReader): MeltaFenRecommendation {
        var minDollars: Int? = null
        var midDollars: Int? = null
        var maxDollars: Int? = null
        var rate: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. An explicit null
            // for min, mid or max throws at once, before the missing-key check is reached.
            when (reader.selectName(options)) {
                0 -> minDollars = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("minDollars", "min", reader)
                1 -> midDollars = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("midDollars", "mid", reader)
                2 -> maxDollars = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("maxDollars", "max", reader)
                // rate may be null or absent, and both cases leave it null.
                3 -> rate = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with its name, which keeps the reader positioned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"min":5,"max":9} reaches here with midDollars still null, so missingProperty
        // throws and names both midDollars and mid.
        return MeltaFenRecommendation(
                minDollars = minDollars ?: throw Util.missingProperty("minDollars", "min", reader),
                midDollars = midDollars ?: throw Util.missingProperty("midDollars", "mid", reader),
                maxDollars = maxDollars ?: throw Util.missingProperty("maxDollars", "max", reader),
                rate = rate
        )
    }

    override fun toJson(writer: JsonWriter, value_: MeltaFenRecommendation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value_.minDollars)
        writer.name("mid")
        intAdapter.toJson(writer, value_.midDollars)
        writer.name("max")
        intAdapter.toJson(writer, value_.maxDollars)
        writer.name("rate")
        // A null rate goes to the writer as a null value. Whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MeltaFenRecommendation").append(')')
    }
}
