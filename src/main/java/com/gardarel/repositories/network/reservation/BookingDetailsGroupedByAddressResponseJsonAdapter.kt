/*
 * Converts the grouped-by-address response to and from JSON with Moshi. Reading walks the object's
 * keys once, sends each known key to a delegate adapter by its position in options, and skips
 * unknown keys. Writing emits the three keys in a fixed order through the same delegates, which
 * are built once from the Moshi instance when this adapter is constructed.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.pagination.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingDetailsGroupedByAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingDetailsGroupedByAddressResponse>() {
    /**
     * These indices match the when branches in fromJson: 0 is page, 1 is page_info and 2 is total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page", "page_info", "total"
    )

    private val nullableListOfBookingAddressPageAdapter:
        JsonAdapter<List<BookingDetailsGroupedByAddressResponse.BookingAddressPage>?> =
        moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BookingDetailsGroupedByAddressResponse.BookingAddressPage::class.java
        ),
        emptySet(),
        "bookingAddressPages"
    )

    private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> =
        moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    /**
     * javaObjectType gives the boxed Integer adapter, so a JSON null is accepted instead of
     * failing as it would on a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    override fun fromJson(reader: JsonReader): BookingDetailsGroupedByAddressResponse {
        reader.beginObject()
        var bookingAddressPages: List<BookingDetailsGroupedByAddressResponse.BookingAddressPage>? = null
        var pageInfo: PageInfo? = null
        // A field absent from the JSON stays null, so every field of the result may be null.
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookingAddressPages = nullableListOfBookingAddressPageAdapter.fromJson(reader)
                1 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                2 -> total = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unrecognized key, so the name and its whole
                    // value are skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDetailsGroupedByAddressResponse(
            bookingAddressPages,
            pageInfo,
            total
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookingDetailsGroupedByAddressResponse?
    ) {
        // A null response is rejected here, so callers must wrap this adapter with nullSafe() to
        // write a nullable value.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("page")
        nullableListOfBookingAddressPageAdapter.toJson(writer, value.bookingAddressPages)
        writer.name("page_info")
        nullablePageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetailsGroupedByAddressResponse)"
}
