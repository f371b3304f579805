/*
 * Converts a DefaultPricingRecommendation to and from a JSON object with the keys min, mid, max
 * and rate, using adapters taken from the Moshi instance given at construction. fromJson accepts
 * the keys in any order and requires the three integer dollar fields, while rate stays optional.
 * toJson always writes all four keys in a fixed order.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultPricingRecommendationJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultPricingRecommendation>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering these names without changing the when branches would put values into the wrong
     * fields.
     */
    private val options = JsonReader.Options.of("min", "mid", "max", "rate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "minDollars")

    /**
     * The boxed Double type is requested so that a JSON null for rate reads and writes as Kotlin
     * null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet<Annotation>(), "rate")

    override fun fromJson(reader: JsonReader): DefaultPricingRecommendation {
        reader.beginObject()

        var minDollars: Int? = null
        var midDollars: Int? = null
        var maxDollars: Int? = null
        var rate: Double? = null

        while (reader.hasNext()) {
            // Any key not listed in options yields -1 and is skipped with its value. If a key
            // repeats, the last value read wins.
            when (reader.selectName(options)) {
                0 -> {
                    minDollars = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here, naming both the property and the key. A
                    // key that is absent is caught only after the loop, by missingProperty.
                    if (minDollars == null) {
                        throw Util.unexpectedNull("minDollars", "min", reader)
                    }
                }
                1 -> {
                    midDollars = intAdapter.fromJson(reader)
                    if (midDollars == null) {
                        throw Util.unexpectedNull("midDollars", "mid", reader)
                    }
                }
                2 -> {
                    maxDollars = intAdapter.fromJson(reader)
                    if (maxDollars == null) {
                        throw Util.unexpectedNull("maxDollars", "max", reader)
                    }
                }
                // rate has no null check, so a null value and a missing key both leave it null.
                3 -> rate = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DefaultPricingRecommendation(
            minDollars = minDollars ?: throw Util.missingProperty("minDollars", "min", reader),
            midDollars = midDollars ?: throw Util.missingProperty("midDollars", "mid", reader),
            maxDollars = maxDollars ?: throw Util.missingProperty("maxDollars", "max", reader),
            rate = rate
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultPricingRecommendation?) {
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
        // A null rate is written as a null value. With a Moshi JsonWriter whose serializeNulls is
        // off, the pending "rate" name is dropped along with it.
        nullableDoubleAdapter.toJson(writer, value_.rate)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DefaultPricingRecommendation)"
}
