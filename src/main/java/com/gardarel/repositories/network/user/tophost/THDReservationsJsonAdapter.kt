/*
 * Turns a JSON object with four snake_case keys into a THDReservations and back. fromJson reads
 * keys in any order into nullable locals, choosing the field by the key's index in options. It
 * builds the object only after the closing brace, once every property has been seen. toJson writes
 * the same four keys in a fixed order. All four properties are required and non-null, so no
 * default handling is needed.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class THDReservationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<THDReservations>() {
    /**
     * The order of these names fixes the indices that selectName returns and that the when in
     * fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("months",
            "requirement_met",
            "reserved_listing_requirement",
            "reserved_listings_count")

    /**
     * Months are decoded element by element through whatever adapter Moshi holds for SHDMonth.
     */
    private val listOfSHDMonthAdapter: JsonAdapter<List<SHDMonth>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SHDMonth::class.java),
            emptySet(), "months")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "requirementMet")

    /**
     * One Int adapter serves both count fields in fromJson and toJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "reservedListingRequirement")

    public override fun fromJson(reader: JsonReader): THDReservations {
        var months: List<SHDMonth>? = null
        var requirementMet: Boolean? = null
        var reservedListingRequirement: Int? = null
        var reservedListingsCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, while an explicit JSON null for any key
            // throws unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> months = listOfSHDMonthAdapter.fromJson(reader) ?: throw unexpectedNull("months",
                        "months", reader)
                1 -> requirementMet = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("requirementMet",
                        "requirement_met", reader)
                2 -> reservedListingRequirement = intAdapter.fromJson(reader) ?: throw unexpectedNull("reservedListingRequirement",
                        "reserved_listing_requirement", reader)
                3 -> reservedListingsCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("reservedListingsCount",
                        "reserved_listings_count", reader)
                -1 -> {
                    // Unknown keys are dropped along with their whole value, so extra fields in
                    // the response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which becomes missingProperty here; for
        // example, an object without reserved_listings_count fails after the other three keys were
        // read.
        return THDReservations(
                months = months ?: throw missingProperty("months", "months", reader),
                requirementMet = requirementMet ?: throw missingProperty("requirementMet",
                        "requirement_met", reader),
                reservedListingRequirement = reservedListingRequirement ?: throw
                        missingProperty("reservedListingRequirement", "reserved_listing_requirement",
                        reader),
                reservedListingsCount = reservedListingsCount ?: throw
                        missingProperty("reservedListingsCount", "reserved_listings_count", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: THDReservations?) {
        // Writing a null instance is rejected; callers that need null must use the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("months")
        listOfSHDMonthAdapter.toJson(writer, value.months)
        writer.name("requirement_met")
        booleanAdapter.toJson(writer, value.requirementMet)
        writer.name("reserved_listing_requirement")
        intAdapter.toJson(writer, value.reservedListingRequirement)
        writer.name("reserved_listings_count")
        intAdapter.toJson(writer, value.reservedListingsCount)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(THDReservations)"
}
