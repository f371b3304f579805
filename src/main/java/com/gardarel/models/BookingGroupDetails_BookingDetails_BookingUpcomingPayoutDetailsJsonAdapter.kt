/*
 * Maps the upcoming-payout summary, an amount and a date, between JSON and
 * BookingUpcomingPayoutDetails. fromJson reads whichever of the two keys are present, leaves the
 * other null, and skips anything else. toJson writes both keys in the same order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingDetails_BookingUpcomingPayoutDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingUpcomingPayoutDetails>() {
    /**
     * Index 0 goes to the amount and index 1 to the date, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("upcoming_payout_amount",
        "upcoming_payout_date")

    /**
     * The amount is read as a boxed Int, exactly as it appears under upcoming_payout_amount, with
     * no unit conversion.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet<Annotation>(), "mUpcomingPayoutAmountCents")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "mUpcomingPayoutDate")

    override fun toString(): String = "GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingUpcomingPayoutDetails)"

    override fun fromJson(reader: JsonReader):
            BookingGroupDetails.BookingDetails.BookingUpcomingPayoutDetails {
        var mUpcomingPayoutAmountCents: Int? = null
        var mUpcomingPayoutDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"upcoming_payout_date":"d"} takes branch 1 only, so
            // mUpcomingPayoutAmountCents stays null. A duplicate key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mUpcomingPayoutAmountCents = this.nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    mUpcomingPayoutDate = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BookingGroupDetails.BookingDetails.BookingUpcomingPayoutDetails(
                mUpcomingPayoutAmountCents = mUpcomingPayoutAmountCents,
                mUpcomingPayoutDate = mUpcomingPayoutDate
        )
    }

    override fun toJson(writer: JsonWriter,
            value: BookingGroupDetails.BookingDetails.BookingUpcomingPayoutDetails?) {
        // Nulls are rejected here, so callers that write absent values should use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // When serializeNulls is off, which is Moshi's default, a null amount or date is left out
        // entirely.
        writer.name("upcoming_payout_amount")
        this.nullableIntAdapter.toJson(writer, value.mUpcomingPayoutAmountCents)
        writer.name("upcoming_payout_date")
        this.nullableStringAdapter.toJson(writer, value.mUpcomingPayoutDate)
        writer.endObject()
    }
}
