/*
 * Converts EarningsGraphData to and from JSON with Moshi. At construction it resolves one delegate
 * adapter per field. fromJson matches keys against a prebuilt options table, reads values into
 * locals, and records in a bitmask which defaulted parameters appeared. It then builds the object
 * through the primary constructor, or through a cached reflective constructor when any default is
 * still needed. toJson writes every field back under its wire key in a fixed order.
 */
package com.gardarel.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EarningsGraphDataJsonAdapter(moshi: Moshi) : JsonAdapter<EarningsGraphData>() {
    /**
     * The index order here must match the when branches in fromJson: 0 missed_earnings, 1
     * first_payout_date, 2 listings_with_payout_count, 3 monthly_earnings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("missed_earnings",
        "first_payout_date", "listings_with_payout_count", "monthly_earnings")

    private val nullableMissedEarningsAdapter: JsonAdapter<EarningsGraphData.MissedEarnings?> =
        moshi.adapter(EarningsGraphData.MissedEarnings::class.java, emptySet(), "missedEarnings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstPayoutDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "listingsWithPayoutCount")

    /**
     * Requests the parameterized type List<MonthlyEarning>, so each array element is read through
     * Moshi's adapter for MonthlyEarning.
     */
    private val nullableListOfMonthlyEarningAdapter: JsonAdapter<List<EarningsGraphData.MonthlyEarning>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
        EarningsGraphData.MonthlyEarning::class.java), emptySet(), "monthlyEarnings")

    @Volatile
    private var constructorRef: Constructor<EarningsGraphData>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EarningsGraphData").append(')')
    }

    override fun fromJson(reader: JsonReader): EarningsGraphData {
        reader.beginObject()
        // All bits start set; a bit still set at a parameter's index means that parameter takes
        // its default value.
        var mask0 = -1
        var missedEarningsMaybeNull: EarningsGraphData.MissedEarnings? = null
        var firstPayoutDate: String? = null
        var listingsWithPayoutCount: Int? = null
        var monthlyEarnings: List<EarningsGraphData.MonthlyEarning>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so the reader moves on to the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared because missedEarnings has no default; if the key is
                // absent it stays null and null is passed.
                0 -> missedEarningsMaybeNull = nullableMissedEarningsAdapter.fromJson(reader)
                1 -> {
                    firstPayoutDate = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, since first_payout_date is parameter index 1. This happens
                    // even when the value read is null, because an explicit null still replaces
                    // the default.
                    mask0 = mask0 and 0x2.inv()
                }
                // A JSON null here throws unexpectedNull at once, while a missing key is caught
                // later as missingProperty.
                2 -> listingsWithPayoutCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("listingsWithPayoutCount",
                        "listings_with_payout_count", reader)
                3 -> {
                    monthlyEarnings = nullableListOfMonthlyEarningAdapter.fromJson(reader)
                    // Clears bit 3 for parameter index 3, monthly_earnings.
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -11 is -1 with bits 1 and 3 cleared, meaning both defaulted keys were present, so the
        // primary constructor is called directly. If only first_payout_date is present, mask0 is
        // -3 and the else branch runs.
        return if (mask0 == -11) {
            EarningsGraphData(missedEarningsMaybeNull, firstPayoutDate,
                listingsWithPayoutCount ?: throw Util.missingProperty(
                    "listingsWithPayoutCount", "listings_with_payout_count", reader),
                monthlyEarnings)

        } else {
            // The signature is the four fields followed by the Int mask and the
            // DefaultConstructorMarker, which is how Kotlin calls a constructor with default
            // arguments.
            val localConstructor: Constructor<EarningsGraphData> =
                this.constructorRef ?: EarningsGraphData::class.java.getDeclaredConstructor(
                EarningsGraphData.MissedEarnings::class.java, String::class.java, Int::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // Passing mask0 makes every still-set bit pick its default; with -3, bit 3 is set, so
            // monthlyEarnings becomes null. The trailing null fills the marker slot.
            localConstructor.newInstance(missedEarningsMaybeNull, firstPayoutDate,
                listingsWithPayoutCount ?: throw Util.missingProperty("listingsWithPayoutCount",
                    "listings_with_payout_count", reader),
                monthlyEarnings, mask0, null)

        }

    }

    override fun toJson(writer: JsonWriter, value_: EarningsGraphData?) {
        if (value_ == null) {
            // The top-level value must not be null; callers that need JSON null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; each delegate adapter decides how null
        // is written.
        writer.name("missed_earnings")
        nullableMissedEarningsAdapter.toJson(writer, value_.missedEarnings)
        writer.name("first_payout_date")
        nullableStringAdapter.toJson(writer, value_.firstPayoutDate)
        writer.name("listings_with_payout_count")
        intAdapter.toJson(writer, value_.listingsWithPayoutCount)
        writer.name("monthly_earnings")
        nullableListOfMonthlyEarningAdapter.toJson(writer, value_.monthlyEarnings)
        writer.endObject()
    }
}
