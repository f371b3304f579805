/*
 * Converts a booking group's upcoming-payout JSON object to and from
 * BookingGroupDetails.BookingGroupUpcomingPayoutDetails. The constructor looks up one delegate
 * adapter per value type from Moshi. fromJson matches each key against the options table and
 * passes its value to that delegate. toJson writes both keys back in the same order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingGroupUpcomingPayoutDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingGroupUpcomingPayoutDetails>() {
    /**
     * Index 0 is the amount key and index 1 the date key; the numbers in the when branches of
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "upcoming_payout_amount", "upcoming_payout_date"
    )
    /**
     * The boxed Integer type lets a JSON null come back as a Kotlin null instead of failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "mUpcomingPayoutAmountCents"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "mUpcomingPayoutDate"
        )

    override fun fromJson(reader: JsonReader): BookingGroupDetails.BookingGroupUpcomingPayoutDetails {
        // Each field stays null when its key is absent from the object.
        var mUpcomingPayoutAmountCents: Int? = null
        var mUpcomingPayoutDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and the key and its whole value are skipped. A key that
            // repeats overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mUpcomingPayoutAmountCents = nullableIntAdapter.fromJson(reader)
                1 -> mUpcomingPayoutDate = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BookingGroupDetails.BookingGroupUpcomingPayoutDetails(
            mUpcomingPayoutAmountCents,
            mUpcomingPayoutDate
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingGroupDetails.BookingGroupUpcomingPayoutDetails?
    ) {
        // A null object is rejected; an outer nullSafe() wrapper must handle null before this
        // adapter is called.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("upcoming_payout_amount")
        nullableIntAdapter.toJson(
            writer,
            value_.mUpcomingPayoutAmountCents
        )
        writer.name("upcoming_payout_date")
        nullableStringAdapter.toJson(writer, value_.mUpcomingPayoutDate)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BookingGroupDetails.BookingGroupUpcomingPayoutDetails)"
}
