/*
 * Maps THDCancellationRate to and from a JSON object with the keys requirement_met, cancel_rate
 * and cancel_rate_requirement. Three adapters come from Moshi: primitive boolean and double
 * adapters for the two required fields, and a boxed Double adapter for the optional rate. fromJson
 * collects values into nullable locals, then after endObject throws if a required key was absent.
 * toJson writes all three keys in a fixed order.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class THDCancellationRateJsonAdapter(

    moshi: Moshi
) : JsonAdapter<THDCancellationRate>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requirement_met",

        "cancel_rate",

        "cancel_rate_requirement"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "requirementMet"
    )

    /**
     * javaObjectType asks for the boxed Double, whose adapter accepts null, unlike the primitive
     * adapter below.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "cancellationRate"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "cancellationRateRequirement"
    )

    override fun fromJson(reader: JsonReader): THDCancellationRate {
        reader.beginObject()

        var requirementMet: Boolean? = null
        var cancellationRate: Double? = null
        var cancellationRateRequirement: Double? = null
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for requirement_met throws unexpectedNull here instead of being
                // stored.
                0 -> requirementMet = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requirementMet",
                        "requirement_met",
                        reader
                    )
                // cancel_rate is the only key with no null check, so a null or absent value leaves
                // cancellationRate null. For example,
                // {"requirement_met":true,"cancel_rate_requirement":0.05} gives a rate of null.
                1 -> cancellationRate = nullableDoubleAdapter.fromJson(reader)
                2 -> cancellationRateRequirement = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cancellationRateRequirement",
                        "cancel_rate_requirement",
                        reader
                    )
            }
        }
        reader.endObject()

        // The rate passes through as it is, while either required local still being null throws
        // missingProperty.
        return THDCancellationRate(
            requirementMet = requirementMet
                ?: throw Util.missingProperty("requirementMet", "requirement_met", reader),
            cancellationRate = cancellationRate,
            cancellationRateRequirement = cancellationRateRequirement
                ?: throw Util.missingProperty(
                    "cancellationRateRequirement",
                    "cancel_rate_requirement",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: THDCancellationRate?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("requirement_met")
        booleanAdapter.toJson(writer, value.requirementMet)
        writer.name("cancel_rate")
        // With a null rate this writes a JSON null, and Moshi's writer omits both the name and the
        // value unless serializeNulls is on.
        nullableDoubleAdapter.toJson(writer, value.cancellationRate)
        writer.name("cancel_rate_requirement")
        doubleAdapter.toJson(writer, value.cancellationRateRequirement)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 characters for the prefix, 19 for THDCancellationRate and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("THDCancellationRate").append(')')
    }
}
