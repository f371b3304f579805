/*
 * Turns the five-key responsiveness JSON object into a THDResponsiveness and back. fromJson
 * collects values into nullable locals and records in mask0 whether the median, the only defaulted
 * property, was present. If it was, the ordinary constructor is called. If not, a reflected
 * synthetic constructor that applies Kotlin defaults is looked up once, cached in constructorRef
 * and called with the mask. toJson writes all five keys in a fixed order.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class THDResponsivenessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<THDResponsiveness>() {
    /**
     * Cached across calls and threads; Volatile makes a stored reference visible to other threads,
     * and a race only causes a repeated lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<THDResponsiveness>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("median_response_time",
            "requirement_met",
            "response_time_bad_range_start",
            "response_time_max",
            "response_time_requirement")

    /**
     * Nullable adapter, so an explicit JSON null for the median is accepted instead of throwing as
     * the other keys do.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "medianResponseTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "requirementMet")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "responseTimeBadRangeStart")

    public override fun fromJson(reader: JsonReader): THDResponsiveness {
        var medianResponseTime: Float? = null
        var requirementMet: Boolean? = null
        var responseTimeBadRangeStart: Int? = null
        var responseTimeMax: Int? = null
        var responseTimeRequirement: Int? = null
        // Bit 0 set means median_response_time has not been read, so its default must apply;
        // starting at -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    medianResponseTime = nullableFloatAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, even when the JSON value was null, so an
                    // explicit null is passed through rather than defaulted.
                    mask0 = mask0 and (1).inv()
                }
                1 -> requirementMet = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("requirementMet",
                        "requirement_met", reader)
                2 -> responseTimeBadRangeStart = intAdapter.fromJson(reader) ?: throw unexpectedNull("responseTimeBadRangeStart",
                        "response_time_bad_range_start", reader)
                3 -> responseTimeMax = intAdapter.fromJson(reader) ?: throw unexpectedNull("responseTimeMax",
                        "response_time_max", reader)
                4 -> responseTimeRequirement = intAdapter.fromJson(reader) ?: throw unexpectedNull("responseTimeRequirement",
                        "response_time_requirement", reader)
                -1 -> {
                    // Unknown keys are skipped, both name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means the median key was present, so every argument is known and the plain
        // constructor is enough; missing required keys still throw missingProperty.
        if (mask0 == -2) {
            return THDResponsiveness(
                    medianResponseTime = medianResponseTime,
                    requirementMet = requirementMet ?: throw missingProperty("requirementMet",
                            "requirement_met", reader),
                    responseTimeBadRangeStart = responseTimeBadRangeStart ?: throw
                        missingProperty("responseTimeBadRangeStart",
                            "response_time_bad_range_start", reader),
                    responseTimeMax = responseTimeMax ?: throw missingProperty("responseTimeMax",
                        "response_time_max", reader),
                    responseTimeRequirement = responseTimeRequirement ?: throw
                        missingProperty("responseTimeRequirement", "response_time_requirement",
                            reader)
            )
        }
        // A default was used, so go through the synthetic constructor that takes the defaults mask
        val constructorRef = this.constructorRef ?: THDResponsiveness::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                Boolean::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor found by its parameter types: the five properties, the Int
            // mask and the marker type.
            this.constructorRef = it
        }
        // Passes mask0 so the constructor substitutes the default null for the median while bit 0
        // is still set; the trailing null fills the marker parameter.
        return constructorRef.newInstance(medianResponseTime,
                requirementMet ?: throw missingProperty("requirementMet", "requirement_met",
                        reader),
                responseTimeBadRangeStart ?: throw missingProperty("responseTimeBadRangeStart",
                        "response_time_bad_range_start", reader),
                responseTimeMax ?: throw missingProperty("responseTimeMax", "response_time_max",
                        reader),
                responseTimeRequirement ?: throw missingProperty("responseTimeRequirement",
                        "response_time_requirement", reader),
                mask0,
                null)
    }

    public override fun toJson(writer: JsonWriter, `value`: THDResponsiveness?) {
        if (value == null) {
            // Null instances are refused; wrap the adapter with nullSafe to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("median_response_time")
        // The nullable adapter lets a null median be written without an exception.
        nullableFloatAdapter.toJson(writer, value.medianResponseTime)
        writer.name("requirement_met")
        booleanAdapter.toJson(writer, value.requirementMet)
        writer.name("response_time_bad_range_start")
        intAdapter.toJson(writer, value.responseTimeBadRangeStart)
        writer.name("response_time_max")
        intAdapter.toJson(writer, value.responseTimeMax)
        writer.name("response_time_requirement")
        intAdapter.toJson(writer, value.responseTimeRequirement)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(THDResponsiveness)"
}
