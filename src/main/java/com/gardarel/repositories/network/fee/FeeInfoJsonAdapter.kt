/*
 * Converts FeeInfo to and from a JSON object with the keys fees and adjusted_fees. Each list goes
 * through an adapter Moshi builds for a parameterized List type, so element conversion is left to
 * the ListingFee and AdjustedFee adapters. fees must be present and non-null, while adjusted_fees
 * may be absent or null.
 */
package com.gardarel.repositories.network.fee

import com.gardarel.models.AdjustedFee
import com.gardarel.models.ListingFee
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class FeeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeeInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fees", "adjusted_fees")

    /**
     * newParameterizedType keeps the element type, which a plain List class would lose to erasure.
     */
    private val listOfListingFeeAdapter: JsonAdapter<List<ListingFee>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java), emptySet(),
            "fees")

    private val nullableListOfAdjustedFeeAdapter: JsonAdapter<List<AdjustedFee>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AdjustedFee::class.java), emptySet(),
            "adjustedFees")

    override fun fromJson(reader: JsonReader): FeeInfo {
        var fees: List<ListingFee>? = null
        var adjustedFees: List<AdjustedFee>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once; an absent fees key fails only after
                // endObject below.
                0 -> fees = listOfListingFeeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fees", "fees", reader)
                // An empty array gives an empty list, distinct from the null left by an absent or
                // null key.
                1 -> adjustedFees = nullableListOfAdjustedFeeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeeInfo(
            fees = fees ?: throw Util.missingProperty("fees", "fees", reader),
            adjustedFees = adjustedFees
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fees")
        listOfListingFeeAdapter.toJson(writer, value_.fees)
        writer.name("adjusted_fees")
        // The adjusted_fees key is written even when the list is null.
        nullableListOfAdjustedFeeAdapter.toJson(writer, value_.adjustedFees)
        writer.endObject()
    }

    /**
     * Capacity 29 is 21 for the prefix, 7 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("FeeInfo").append(')')
    }
}
