/*
 * Converts THDRating to and from a JSON object through Moshi. fromJson matches each key against
 * options and reads both ratings with one shared Double adapter and the flag with a Boolean
 * adapter. It skips unknown keys and builds THDRating only after the object closes. All three
 * properties are required with no defaults, so no mask or reflective constructor is involved.
 * toJson writes the three keys in the options order.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class THDRatingJsonAdapter(moshi: Moshi) : JsonAdapter<THDRating>() {
    /**
     * The position of each key is the index selectName returns, which the branches in fromJson
     * rely on.
     */
    private val options = JsonReader.Options.of(
        "rating_average",
        "rating_requirement",
        "requirement_met"
    )
    /**
     * One adapter serves both Double properties; the name argument only labels Moshi error
     * messages.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "ratingAverage")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "requirementMet")

    /**
     * A key with a JSON null value fails at once with unexpectedNull. A key never seen fails after
     * endObject with missingProperty. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): THDRating {
        var ratingAverage: Double? = null
        var ratingRequirement: Double? = null
        var requirementMet: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ratingAverage = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ratingAverage", "rating_average", reader)
                1 -> ratingRequirement = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ratingRequirement",
                        "rating_requirement",
                        reader
                    )
                2 -> requirementMet = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requirementMet",
                        "requirement_met",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value, nested content included, so parsing resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each elvis throw here runs only for a key that never appeared, since a JSON null already
        // threw inside the loop.
        return THDRating(
            ratingAverage
                ?: throw Util.missingProperty("ratingAverage", "rating_average", reader),
            ratingRequirement
                ?: throw Util.missingProperty("ratingRequirement", "rating_requirement", reader),
            requirementMet
                ?: throw Util.missingProperty("requirementMet", "requirement_met", reader)
        )
    }

    /**
     * A null value_ throws NullPointerException; wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: THDRating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rating_average")
        doubleAdapter.toJson(writer, value_.ratingAverage)
        writer.name("rating_requirement")
        doubleAdapter.toJson(writer, value_.ratingRequirement)
        writer.name("requirement_met")
        booleanAdapter.toJson(writer, value_.requirementMet)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(THDRating)"
    }
}
