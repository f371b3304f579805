/*
 * Converts a single booking JSON object, such as one entry of a group's reservations or inquiries
 * arrays, to and from Booking. fromJson gathers the five known keys by their index in the options
 * table, skips all other keys, and builds Booking with named arguments. toJson writes the same
 * five keys in table order. Nested storing items are passed through Moshi's list adapter for
 * Booking.StoringItem.
 */
package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Booking>() {
    /**
     * Positions 0 to 4 match the when branches in fromJson; for example "listing_id" is 2 and
     * "storing_items" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "display_title",
        "id", "listing_id", "monthly_price", "storing_items"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "displayTitle"
        )
    /**
     * Shared by id and listing_id, both read as boxed Integer so a null value is allowed.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "id"
    )
    /**
     * Element conversion goes to whatever adapter Moshi holds for Booking.StoringItem; the list
     * itself may be null.
     */
    private val nullableListOfStoringItemAdapter: JsonAdapter<List<Booking.StoringItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Booking.StoringItem::class.java
            ),
            emptySet(), "storingItems"
        )

    override fun fromJson(reader: JsonReader): Booking {
        var displayTitle: String? = null
        var id: Int? = null
        var listingId: Int? = null
        var monthlyPrice: String? = null
        var storingItems: List<Booking.StoringItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a duplicate key overwrites
            // the earlier read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayTitle = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> listingId = nullableIntAdapter.fromJson(reader)
                3 -> monthlyPrice = nullableStringAdapter.fromJson(reader)
                4 -> storingItems = nullableListOfStoringItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Booking(
            displayTitle = displayTitle,
            id = id,
            listingId = listingId,
            monthlyPrice = monthlyPrice,
            storingItems = storingItems
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: Booking?) {
        // A null Booking is rejected; nullable values need the adapter wrapped in nullSafe().
        if (`value_` == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null fields are still named here. With serializeNulls off, the writer omits them from
        // the output.
        writer.beginObject()
        writer.name("display_title")
        nullableStringAdapter.toJson(writer, `value_`.displayTitle)
        writer.name("id")
        nullableIntAdapter.toJson(writer, `value_`.id)
        writer.name("listing_id")
        nullableIntAdapter.toJson(writer, `value_`.listingId)
        writer.name("monthly_price")
        nullableStringAdapter.toJson(writer, `value_`.monthlyPrice)
        writer.name("storing_items")
        nullableListOfStoringItemAdapter.toJson(writer, `value_`.storingItems)
        writer.endObject()
    }

    override fun toString(): String {
        // Unlike the other adapters, the label is passed to StringTable.build with the argument 29
        // instead of being returned as a literal.
        return StringTable.build(29, "GeneratedJsonAdapter(Booking)")
    }
}
