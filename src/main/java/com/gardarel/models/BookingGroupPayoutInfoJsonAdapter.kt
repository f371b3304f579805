/*
 * Converts the payout-info JSON object to and from BookingGroupPayoutInfo. Both keys hold nullable
 * strings and share one delegate adapter. fromJson reads keys by their index in the options table,
 * and toJson writes them back in the same order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupPayoutInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupPayoutInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "monthly_payout", "first_month_payout"
    )
    /**
     * Used for both monthly_payout and first_month_payout; the label names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "monthlyPayout"
        )

    override fun fromJson(reader: JsonReader): BookingGroupPayoutInfo {
        var monthlyPayout: String? = null
        var firstMonthPayout: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is monthly_payout and index 1 first_month_payout. Any other key is skipped,
            // and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> monthlyPayout = nullableStringAdapter.fromJson(reader)
                1 -> firstMonthPayout = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Values are passed by position, so the constructor's first parameter must stay
        // monthlyPayout.
        return BookingGroupPayoutInfo(monthlyPayout, firstMonthPayout)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingGroupPayoutInfo?
    ) {
        // Null is rejected; callers wrap this adapter with nullSafe() to write a nullable payout
        // info.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("monthly_payout")
        nullableStringAdapter.toJson(writer, value_.monthlyPayout)
        writer.name("first_month_payout")
        nullableStringAdapter.toJson(writer, value_.firstMonthPayout)
        writer.endObject()
    }

    override fun toString(): String =
        ("GeneratedJsonAdapter(BookingGroupPayoutInfo)")
}
