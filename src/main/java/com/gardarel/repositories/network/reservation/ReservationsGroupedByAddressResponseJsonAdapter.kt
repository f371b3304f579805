/*
 * Converts ReservationsGroupedByAddressResponse to and from JSON with Moshi, using one adapter per
 * field that the constructor takes from the given Moshi instance. The Kotlin property pageItems
 * maps to the JSON key "page", and error messages name both. fromJson reads keys in any order and
 * ignores extra ones. toJson writes "page", "page_info" and "total" in that order.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReservationsGroupedByAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationsGroupedByAddressResponse>() {
    /**
     * Position in this list is the index that selectName returns and that the when branches in
     * fromJson test, so reordering these names would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "page_info", "total")

    private val listOfReservationAddressPageAdapter: JsonAdapter<List<ReservationAddressPage>> = moshi.adapter(Types.newParameterizedType(List::class.java, ReservationAddressPage::class.java), emptySet(), "pageItems")

    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): ReservationsGroupedByAddressResponse {
        var pageItems: List<ReservationAddressPage>? = null
        var pageInfo: PageInfo? = null
        var total: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null in the JSON is rejected at once with unexpectedNull, before the
                // required check is reached after the loop.
                0 -> pageItems = listOfReservationAddressPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageItems", "page", reader)
                1 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo", "page_info", reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Locals still null here mean the key was absent, which throws missingProperty. For
        // example, an object with only "page" and "total" fails on pageInfo.
        return ReservationsGroupedByAddressResponse(
            pageItems = pageItems ?: throw Util.missingProperty("pageItems", "page", reader),
            pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, item: ReservationsGroupedByAddressResponse?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        listOfReservationAddressPageAdapter.toJson(writer, item.pageItems)
        writer.name("page_info")
        pageInfoAdapter.toJson(writer, item.pageInfo)
        writer.name("total")
        intAdapter.toJson(writer, item.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReservationsGroupedByAddressResponse)"
    }
}
