/*
 * Converts TaxEarningsBreakdown to and from a JSON object with four integer keys. fromJson reads
 * the keys in any order, matches them against the options table and keeps each in a nullable local
 * until the object ends. Only then is the data class built, throwing if any key never appeared. No
 * property has a default, so no mask or reflected constructor is involved. toJson writes the same
 * four keys back in a fixed order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxEarningsBreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<TaxEarningsBreakdown>() {
    /**
     * Positions here are the 0 to 3 branches in fromJson, so the two must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discount", "processing_fees", "host_incentives", "reservation_earnings"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "discount"
    )

    override fun fromJson(reader: JsonReader): TaxEarningsBreakdown {
        reader.beginObject()
        var discount: Int? = null
        var processingFees: Int? = null
        var hostIncentives: Int? = null
        var reservationEarnings: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and a later duplicate key overwrites this value.
                0 -> discount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
                    "discount", reader)
                1 -> processingFees = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("processingFees", "processing_fees", reader)
                2 -> hostIncentives = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hostIncentives", "host_incentives", reader)
                3 -> reservationEarnings = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reservationEarnings", "reservation_earnings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported one at a time, in argument order: with both discount and
        // host_incentives absent, the error names discount.
        return TaxEarningsBreakdown(
            discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
            processingFees = processingFees ?: throw
                    Util.missingProperty("processingFees", "processing_fees", reader),
            hostIncentives = hostIncentives ?: throw
                    Util.missingProperty("hostIncentives", "host_incentives", reader),
            reservationEarnings = reservationEarnings ?: throw
                    Util.missingProperty("reservationEarnings", "reservation_earnings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxEarningsBreakdown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("discount")
        intAdapter.toJson(writer, value_.discount)
        writer.name("processing_fees")
        intAdapter.toJson(writer, value_.processingFees)
        writer.name("host_incentives")
        intAdapter.toJson(writer, value_.hostIncentives)
        writer.name("reservation_earnings")
        intAdapter.toJson(writer, value_.reservationEarnings)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("TaxEarningsBreakdown").append(')')
        }
    }
}
