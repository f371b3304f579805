/*
 * Reads and writes PayoutHistoryResponse objects by streaming over six known keys. Each key's
 * value goes to a sub-adapter obtained once from Moshi: the transaction list, PageInfo, the
 * time-range list, a primitive int and a nullable int. fromJson gathers values into nullable
 * locals while looping over names, closes the object, and then checks that the required ones were
 * seen. toJson writes the same six keys back in a fixed order.
 */
package com.gardarel.repositories.network.earnings

import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PayoutHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayoutHistoryResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "page_info",
        "selectable_time_ranges", "total", "unresolved_payout_count", "upcoming_payout_count")
    private val listOfPayoutTransactionAdapter: JsonAdapter<List<PayoutTransaction>> =
        moshi.adapter<List<PayoutTransaction>>(
            Types.newParameterizedType(List::class.java, PayoutTransaction::class.java),
            emptySet(), "pageItems")
    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter<PageInfo>(PageInfo::class.java,
        emptySet(), "pageInfo")
    private val listOfPayoutTimeRangeAdapter: JsonAdapter<List<PayoutTimeRange>> = moshi.adapter<List<PayoutTimeRange>>(Types.newParameterizedType(List::class.java, PayoutTimeRange::class.java), emptySet(), "selectableTimeRanges")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "total")
    /**
     * This single nullable adapter serves both count fields; the name given is only a label passed
     * to Moshi.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "unresolvedPayoutCount")

    /**
     * Every local starts as null so that, after the loop, a null means the key never appeared or
     * was null.
     */
    public override fun fromJson(reader: JsonReader): PayoutHistoryResponse {
        var pageItems: List<PayoutTransaction>? = null
        var pageInfo: PageInfo? = null
        var selectableTimeRanges: List<PayoutTimeRange>? = null
        var total: Int? = null
        var unresolvedPayoutCount: Int? = null
        var upcomingPayoutCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The four required fields throw unexpectedNull as soon as their JSON value is
                // null, and a repeated key simply overwrites the earlier value.
                0 -> pageItems = listOfPayoutTransactionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageItems", "page", reader)
                1 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageInfo", "page_info", reader)
                2 -> selectableTimeRanges = listOfPayoutTimeRangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectableTimeRanges", "selectable_time_ranges", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                // For the two counts, an explicit null and an absent key both leave null, so they
                // cannot be told apart afterwards.
                4 -> unresolvedPayoutCount = nullableIntAdapter.fromJson(reader)
                5 -> upcomingPayoutCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects included, must be
                    // consumed, or the reader would be left mid-value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in argument order, so {"page":[]} reports "page_info" as
        // missing before "selectable_time_ranges" or "total".
        return PayoutHistoryResponse(
            pageItems = pageItems ?: throw Util.missingProperty("pageItems", "page", reader),
            pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader),
            selectableTimeRanges = selectableTimeRanges ?: throw
                    Util.missingProperty("selectableTimeRanges", "selectable_time_ranges", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            unresolvedPayoutCount = unresolvedPayoutCount,
            upcomingPayoutCount = upcomingPayoutCount
        )
    }

    /**
     * Whether a null count is written as null or dropped depends on the writer's serializeNulls
     * setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PayoutHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        listOfPayoutTransactionAdapter.toJson(writer, value_.pageItems)
        writer.name("page_info")
        pageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("selectable_time_ranges")
        listOfPayoutTimeRangeAdapter.toJson(writer, value_.selectableTimeRanges)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("unresolved_payout_count")
        nullableIntAdapter.toJson(writer, value_.unresolvedPayoutCount)
        writer.name("upcoming_payout_count")
        nullableIntAdapter.toJson(writer, value_.upcomingPayoutCount)
        writer.endObject()
    }

    /**
     * The capacity of 43 is exactly 21 characters for "GeneratedJsonAdapter(" plus 21 for
     * "PayoutHistoryResponse" plus 1 for ')'.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PayoutHistoryResponse").append(')')
    }
}
