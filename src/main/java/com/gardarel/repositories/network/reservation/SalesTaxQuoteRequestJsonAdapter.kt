/*
 * Converts SalesTaxQuoteRequest to and from JSON with Moshi. The constructor fetches one delegate
 * adapter per value type from the supplied Moshi, and every fromJson and toJson call reuses them.
 * Reading stores each recognised value in a local and builds the request only after the object
 * closes, so all six keys must have appeared. Writing emits the six keys in a fixed order,
 * whatever order they were read in.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SalesTaxQuoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesTaxQuoteRequest>() {
    /**
     * A key's position here is the branch number selectName returns in fromJson, so reordering
     * this list without the when branches would route values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing_id", "start_date",
            "ppp_info", "storage_classes", "storing_items", "first_month_discount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "listingId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "startDate")

    private val salesTaxPPPInfoAdapter: JsonAdapter<SalesTaxPPPInfo> =
            moshi.adapter(SalesTaxPPPInfo::class.java, emptySet(), "pppInfo")

    private val listOfVehicleStorageClassAdapter:
            JsonAdapter<List<VehicleStorageClass>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            VehicleStorageClass::class.java), emptySet(), "storageClasses")

    /**
     * Shared by storing_items and first_month_discount; the name passed only labels the lookup
     * with the first property that uses it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "storingItems")

    /**
     * Capacity 42 matches the result exactly: a 21-character prefix, the 20-character type name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SalesTaxQuoteRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SalesTaxQuoteRequest {
        // A null local means its key has not been seen yet; a key that repeats overwrites the
        // earlier value, so the last occurrence wins.
        var listingId: Int? = null
        var startDate: String? = null
        var pppInfo: SalesTaxPPPInfo? = null
        var storageClasses: List<VehicleStorageClass>? = null
        var storingItems: Boolean? = null
        var firstMonthDiscount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once, before the rest of the
                // object is read.
                0 -> listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingId",
                        "listing_id", reader)

                1 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                        "start_date", reader)

                2 -> pppInfo = salesTaxPPPInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pppInfo",
                        "ppp_info", reader)

                3 -> storageClasses = listOfVehicleStorageClassAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storageClasses",
                        "storage_classes", reader)

                4 -> storingItems = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storingItems",
                        "storing_items", reader)

                5 -> firstMonthDiscount = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstMonthDiscount", "first_month_discount", reader)

                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in argument order, so when several are missing only the first,
        // starting with listing_id, is reported.
        return SalesTaxQuoteRequest(
                listingId = listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
                pppInfo = pppInfo ?: throw Util.missingProperty("pppInfo", "ppp_info", reader),
                storageClasses = storageClasses ?: throw Util.missingProperty("storageClasses", "storage_classes", reader),
                storingItems = storingItems ?: throw Util.missingProperty("storingItems", "storing_items", reader),
                firstMonthDiscount = firstMonthDiscount ?: throw Util.missingProperty("firstMonthDiscount", "first_month_discount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SalesTaxQuoteRequest?) {
        // A null request is rejected here rather than written as JSON null; wrapping the adapter
        // with nullSafe() handles nulls before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing_id")
        intAdapter.toJson(writer, value_.listingId)
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("ppp_info")
        salesTaxPPPInfoAdapter.toJson(writer, value_.pppInfo)
        writer.name("storage_classes")
        listOfVehicleStorageClassAdapter.toJson(writer, value_.storageClasses)
        writer.name("storing_items")
        booleanAdapter.toJson(writer, value_.storingItems)
        writer.name("first_month_discount")
        booleanAdapter.toJson(writer, value_.firstMonthDiscount)
        writer.endObject()
    }
}
