/*
 * Reads and writes ReservationPriceAdjustment as a flat JSON object of nine keys. fromJson walks
 * the object once, dispatching each recognised key by its index in options to a per-type adapter
 * and storing the result in a local. Afterwards it checks the four required locals and calls the
 * constructor with named arguments. toJson writes the same nine keys in the same order.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.ListingFee
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReservationPriceAdjustmentJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationPriceAdjustment>() {
    /**
     * This order fixes the indices that selectName returns, so it must stay in step with the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "effective_date", "preexisting_monthly_price", "adjusted_monthly_price",
        "adjusted_fees", "sales_tax", "ppp_fee", "is_renter", "host_name", "address"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "meffectiveDate")

    /**
     * Both monthly prices share this adapter. Likewise, nullableIntAdapter serves sales_tax and
     * ppp_fee, and nullableStringAdapter serves host_name and address.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "mexistingMonthlyPrice")

    private val listOfListingFeeAdapter: JsonAdapter<List<ListingFee>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ListingFee::class.java),
        emptySet(), "adjustedFees"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "salesTax")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRenter")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hostName")

    override fun toString(): String = "GeneratedJsonAdapter(ReservationPriceAdjustment)"

    /**
     * No constructor parameter uses a default here, so no mask is kept and the constructor is
     * called directly.
     */
    override fun fromJson(reader: JsonReader): ReservationPriceAdjustment {
        var meffectiveDate: String? = null
        var mexistingMonthlyPrice: Int? = null
        var madjustedMonthlyPrice: Int? = null
        var adjustedFees: List<ListingFee>? = null
        var salesTax: Int? = null
        var pppFee: Int? = null
        var isRenter: Boolean? = null
        var hostName: String? = null
        var address: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins. Keys not in
        // options are skipped together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key present with a null value fails here with unexpectedNull, which
                // names both the property and the JSON key.
                0 -> meffectiveDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meffectiveDate", "effective_date", reader)
                1 -> mexistingMonthlyPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mexistingMonthlyPrice", "preexisting_monthly_price", reader)
                2 -> madjustedMonthlyPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("madjustedMonthlyPrice", "adjusted_monthly_price", reader)
                3 -> adjustedFees = listOfListingFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adjustedFees", "adjusted_fees", reader)
                // Optional keys accept null, and any that never appear stay null.
                4 -> salesTax = nullableIntAdapter.fromJson(reader)
                5 -> pppFee = nullableIntAdapter.fromJson(reader)
                6 -> isRenter = nullableBooleanAdapter.fromJson(reader)
                7 -> hostName = nullableStringAdapter.fromJson(reader)
                8 -> address = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails with missingProperty. For example, an object
        // holding only effective_date and preexisting_monthly_price throws for
        // madjustedMonthlyPrice, the first missing one in argument order.
        return ReservationPriceAdjustment(
            meffectiveDate = meffectiveDate ?: throw Util.missingProperty("meffectiveDate", "effective_date", reader),
            mexistingMonthlyPrice = mexistingMonthlyPrice
                ?: throw Util.missingProperty("mexistingMonthlyPrice", "preexisting_monthly_price", reader),
            madjustedMonthlyPrice = madjustedMonthlyPrice
                ?: throw Util.missingProperty("madjustedMonthlyPrice", "adjusted_monthly_price", reader),
            adjustedFees = adjustedFees ?: throw Util.missingProperty("adjustedFees", "adjusted_fees", reader),
            salesTax = salesTax, pppFee = pppFee, isRenter = isRenter, hostName = hostName, address = address
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationPriceAdjustment?) {
        // A null value is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("effective_date")
        stringAdapter.toJson(writer, value.meffectiveDate)
        writer.name("preexisting_monthly_price")
        intAdapter.toJson(writer, value.mexistingMonthlyPrice)
        writer.name("adjusted_monthly_price")
        intAdapter.toJson(writer, value.madjustedMonthlyPrice)
        writer.name("adjusted_fees")
        listOfListingFeeAdapter.toJson(writer, value.adjustedFees)
        writer.name("sales_tax")
        nullableIntAdapter.toJson(writer, value.salesTax)
        writer.name("ppp_fee")
        nullableIntAdapter.toJson(writer, value.pppFee)
        writer.name("is_renter")
        nullableBooleanAdapter.toJson(writer, value.isRenter)
        writer.name("host_name")
        nullableStringAdapter.toJson(writer, value.hostName)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
