/*
 * Converts ValreBexEligibility to and from a JSON object, using one Moshi adapter per value type
 * rather than per field: four Boolean fields split between a primitive adapter for eligible and a
 * shared nullable one for the rest. fromJson fills nullable locals in whatever order keys arrive
 * and checks the one required value only after endObject; toJson writes all seven keys in
 * declaration order.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ValreBexEligibility by JSON key name. The eligible key must be present and
 * non-null; every other key accepts null.
 */
class ValreBexEligibilityJsonAdapter(moshi: Moshi) : JsonAdapter<ValreBexEligibility>() {
    /**
     * Index order here must match the when branches in fromJson, e.g. has_welcome_message is the
     * fifth name and so arrives as 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eligible", "previously_eligible", "approval_rate",
        "reservation_request_count", "has_welcome_message",
        "consistent_welcome_message", "already_enabled_on_listing"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEligible")

    /**
     * The object type is requested rather than the primitive so the adapter Moshi returns yields
     * null for a JSON null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wasPreviouslyEligible")

    private val nullableDoubleAdapter:
        JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "approvalRate")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "reservationRequestCount")

    private val nullableStringAdapter:
        JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "consistentWelcomeMessage"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ValreBexEligibility)"

    override fun fromJson(reader: JsonReader): ValreBexEligibility {
        var isEligible: Boolean? = null
        var wasPreviouslyEligible: Boolean? = null
        var approvalRate: Double? = null
        var reservationRequestCount: Int? = null
        var hasWelcomeMessage: Boolean? = null
        var consistentWelcomeMessage: String? = null
        var isAlreadyEnabledOnListing: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only this branch rejects JSON null; e.g. "eligible": null throws unexpectedNull
                // while "approval_rate": null just leaves approvalRate null.
                0 -> isEligible =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEligible", "eligible", reader)
                1 -> wasPreviouslyEligible = nullableBooleanAdapter.fromJson(reader)
                2 -> approvalRate = nullableDoubleAdapter.fromJson(reader)
                3 -> reservationRequestCount = nullableIntAdapter.fromJson(reader)
                4 -> hasWelcomeMessage = nullableBooleanAdapter.fromJson(reader)
                5 -> consistentWelcomeMessage = nullableStringAdapter.fromJson(reader)
                6 -> isAlreadyEnabledOnListing = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it and
                    // skipValue discards its value, whether scalar, array or object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"eligible": true, "approval_rate": 0.9} yields isEligible true, approvalRate
        // 0.9 and the other five fields null; {} fails here with missingProperty for eligible.
        return ValreBexEligibility(
            isEligible = isEligible ?: throw Util.missingProperty(
                "isEligible", "eligible", reader
            ),
            wasPreviouslyEligible = wasPreviouslyEligible,
            approvalRate = approvalRate,
            reservationRequestCount = reservationRequestCount,
            hasWelcomeMessage = hasWelcomeMessage,
            consistentWelcomeMessage = consistentWelcomeMessage,
            isAlreadyEnabledOnListing = isAlreadyEnabledOnListing
        )
    }

    /**
     * A null record is rejected rather than written; optional fields still go through their
     * nullable adapters, so whether they appear as null depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: ValreBexEligibility?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligible")
        booleanAdapter.toJson(writer, value.isEligible)
        writer.name("previously_eligible")
        nullableBooleanAdapter.toJson(writer, value.wasPreviouslyEligible)
        writer.name("approval_rate")
        nullableDoubleAdapter.toJson(writer, value.approvalRate)
        writer.name("reservation_request_count")
        nullableIntAdapter.toJson(writer, value.reservationRequestCount)
        writer.name("has_welcome_message")
        nullableBooleanAdapter.toJson(writer, value.hasWelcomeMessage)
        writer.name("consistent_welcome_message")
        nullableStringAdapter.toJson(writer, value.consistentWelcomeMessage)
        writer.name("already_enabled_on_listing")
        nullableBooleanAdapter.toJson(writer, value.isAlreadyEnabledOnListing)
        writer.endObject()
    }
}
