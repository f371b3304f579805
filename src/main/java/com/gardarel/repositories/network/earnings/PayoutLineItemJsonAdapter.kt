/*
 * Converts PayoutLineItem to and from JSON objects with the keys "amount", "payout_account" and
 * "storage_period". fromJson walks the object once, routes each known key to an int or
 * nullable-string adapter, and skips unknown ones. The item is built after endObject, and only
 * amount is required. toJson always emits all three keys in the same order.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayoutLineItemJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutLineItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "payout_account",
        "storage_period")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "amount")
    /**
     * One nullable String adapter is shared by payout_account and storage_period because both have
     * the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "payoutAccount")

    public override fun fromJson(reader: JsonReader): PayoutLineItem {
        var amount: Int? = null
        var payoutAccount: String? = null
        var storagePeriod: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null amount throws immediately, and the last occurrence wins if "amount"
                // repeats.
                0 -> amount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amount", "amount", reader)
                // An absent or null payout_account or storage_period both end up as null in the
                // item.
                1 -> payoutAccount = nullableStringAdapter.fromJson(reader)
                2 -> storagePeriod = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"payout_account":"x"} fails here with missingProperty for "amount", while {"amount":0}
        // yields an item with both strings null.
        return PayoutLineItem(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            payoutAccount = payoutAccount,
            storagePeriod = storagePeriod
        )
    }

    /**
     * Passing null throws; nullSafe() is needed to write nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: PayoutLineItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("payout_account")
        nullableStringAdapter.toJson(writer, value_.payoutAccount)
        writer.name("storage_period")
        nullableStringAdapter.toJson(writer, value_.storagePeriod)
        writer.endObject()
    }

    /**
     * The capacity is 21 + 14 + 1 = 36 characters, which fits the text exactly.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PayoutLineItem")
            .append(')')
    }
}
