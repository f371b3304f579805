/*
 * Converts ReservationsForSingleAddressResponse to and from JSON with Moshi. Each field uses its
 * own adapter, which the constructor takes once from the given Moshi instance. fromJson accepts
 * the three keys in any order, matches each one by its position in options and skips unknown keys.
 * toJson always writes the same three keys in a fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReservationsForSingleAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationsForSingleAddressResponse>() {
    /**
     * The order of these names must match the when branches in fromJson: index 0 is "page", 1 is
     * "page_info" and 2 is "total".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "page_info", "total")

    private val listOfTabReservationModelAdapter: JsonAdapter<List<TabReservationModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, TabReservationModel::class.java), emptySet(), "page")

    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): ReservationsForSingleAddressResponse {
        var page: List<TabReservationModel>? = null
        var pageInfo: PageInfo? = null
        var total: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws here instead of being stored,
                // because every property of the result is non-null.
                0 -> page = listOfTabReservationModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                1 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo", "page_info", reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws here. If a
        // key appears twice, the value read last wins.
        return ReservationsForSingleAddressResponse(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, item: ReservationsForSingleAddressResponse?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        listOfTabReservationModelAdapter.toJson(writer, item.page)
        writer.name("page_info")
        pageInfoAdapter.toJson(writer, item.pageInfo)
        writer.name("total")
        intAdapter.toJson(writer, item.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReservationsForSingleAddressResponse)"
    }
}
