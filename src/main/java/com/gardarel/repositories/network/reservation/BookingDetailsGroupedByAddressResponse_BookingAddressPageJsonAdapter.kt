/*
 * Converts one address page of the grouped booking response to and from JSON with Moshi. fromJson
 * accepts the object's keys in any order, sends each known key to its delegate by its index in
 * options, and skips the rest. toJson writes all five keys in a fixed order. The adapters for the
 * nested booking group list and the paging info come from the Moshi instance when this adapter is
 * built.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.BookingGroup
import com.gardarel.repositories.network.pagination.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingDetailsGroupedByAddressResponse_BookingAddressPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDetailsGroupedByAddressResponse.BookingAddressPage>() {
    /**
     * Each name's position is the index selectName returns: address 0, location_name 1,
     * reservation_transactions 2, page_info 3, total 4. Reordering this list without changing the
     * when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "location_name", "reservation_transactions", "page_info", "total"
    )

    /**
     * One string adapter serves both address and location_name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * This adapter is built from a parameterized List<BookingGroup> type, so Moshi picks the
     * BookingGroup adapter for each element.
     */
    private val nullableListOfBookingGroupAdapter:
        JsonAdapter<List<BookingGroup>?> =
        moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BookingGroup::class.java
        ),
        emptySet(),
        "bookingGroups"
    )

    private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> =
        moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    override fun fromJson(
        reader: JsonReader
    ): BookingDetailsGroupedByAddressResponse.BookingAddressPage {
        reader.beginObject()
        var address: String? = null
        var locationName: String? = null
        var bookingGroups: List<BookingGroup>? = null
        var pageInfo: PageInfo? = null
        // A key missing from the JSON leaves its field null, and a repeated key keeps the last
        // value read.
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> locationName = nullableStringAdapter.fromJson(reader)
                2 -> bookingGroups = nullableListOfBookingGroupAdapter.fromJson(reader)
                3 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                4 -> total = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, including any nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDetailsGroupedByAddressResponse.BookingAddressPage(
            address,
            locationName,
            bookingGroups,
            pageInfo,
            total
        )
    }

    /**
     * Keys are written in the same order as options, each through the same adapter used to read
     * it.
     */
    override fun toJson(writer: JsonWriter,
                        value: BookingDetailsGroupedByAddressResponse.BookingAddressPage?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("location_name")
        nullableStringAdapter.toJson(writer, value.locationName)
        writer.name("reservation_transactions")
        nullableListOfBookingGroupAdapter.toJson(writer, value.bookingGroups)
        writer.name("page_info")
        nullablePageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetailsGroupedByAddressResponse.BookingAddressPage)"
}
