/*
 * Maps the group-level protection summary, counts of protected and unprotected reservations plus
 * an upgrade deadline, between JSON and BookingGroupDetails.BookingGroupProtectionPlanInfo. Both
 * counts share one boxed Int delegate, and the deadline uses a String delegate. fromJson collects
 * the values in locals and builds the object after endObject. toJson writes the three keys back in
 * options order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingGroupProtectionPlanInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingGroupProtectionPlanInfo>() {
    /**
     * Index 0 is protected_reservations, 1 is unprotected_reservations and 2 is upgrade_deadline,
     * so the when branches must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("protected_reservations",
        "unprotected_reservations", "upgrade_deadline")

    /**
     * Both counts go through this one delegate, so either can be null when its key is missing. The
     * values are stored as read, with no check that they are non-negative.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet<Annotation>(), "protectedReservations")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "mUpgradeDeadline")

    override fun toString(): String = "GeneratedJsonAdapter(BookingGroupDetails.BookingGroupProtectionPlanInfo)"

    override fun fromJson(reader: JsonReader): BookingGroupDetails.BookingGroupProtectionPlanInfo {
        var protectedReservations: Int? = null
        var unprotectedReservations: Int? = null
        var mUpgradeDeadline: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"unprotected_reservations":3,"x":0} stores 3 at index 1 and skips x,
            // which leaves protectedReservations and mUpgradeDeadline null. A repeated key keeps
            // its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    protectedReservations = this.nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    unprotectedReservations = this.nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    mUpgradeDeadline = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BookingGroupDetails.BookingGroupProtectionPlanInfo(
                protectedReservations = protectedReservations,
                unprotectedReservations = unprotectedReservations,
                mUpgradeDeadline = mUpgradeDeadline
        )
    }

    override fun toJson(writer: JsonWriter,
            value: BookingGroupDetails.BookingGroupProtectionPlanInfo?) {
        // Passing null throws, and a nullSafe() wrapper is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key spelling and order match options, so the output reads back unchanged. With
        // serializeNulls off, null fields are dropped.
        writer.name("protected_reservations")
        this.nullableIntAdapter.toJson(writer, value.protectedReservations)
        writer.name("unprotected_reservations")
        this.nullableIntAdapter.toJson(writer, value.unprotectedReservations)
        writer.name("upgrade_deadline")
        this.nullableStringAdapter.toJson(writer, value.mUpgradeDeadline)
        writer.endObject()
    }
}
