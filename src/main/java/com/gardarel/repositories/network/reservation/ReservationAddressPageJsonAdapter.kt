/*
 * Converts ReservationAddressPage to and from JSON with Moshi, matching keys by their position in
 * a fixed options table. Each field gets a delegate adapter, built once from the Moshi instance
 * when the adapter is constructed. fromJson reads keys in any order into local nullable slots. It
 * rejects explicit nulls for page, page_info and total at once, and fails after the object ends if
 * any of those three was absent. toJson writes all six keys in a fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReservationAddressPageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReservationAddressPage>() {

    /**
     * Order matters here: selectName returns a key's index in this table, so index 3 means "page"
     * and 5 means "total", and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "blueprint_listing_id",
        "using_inventory_management",
        "page",
        "page_info",
        "total",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * The boxed Integer type is used so that a JSON null decodes to a Kotlin null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "blueprintListingId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUsingInventoryManagement")

    private val listOfTabReservationModelAdapter: JsonAdapter<List<TabReservationModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TabReservationModel::class.java),
            emptySet(),
            "page",
        )

    private val pageInfoAdapter: JsonAdapter<PageInfo> =
        moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")

    override fun fromJson(reader: JsonReader): ReservationAddressPage {
        // Each local stays null until its key is seen; a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var address: String? = null
        var blueprintListingId: Int? = null
        var isUsingInventoryManagement: Boolean? = null
        var page: List<TabReservationModel>? = null
        var pageInfo: PageInfo? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> blueprintListingId = nullableIntAdapter.fromJson(reader)
                2 -> isUsingInventoryManagement = nullableBooleanAdapter.fromJson(reader)
                3 -> page = listOfTabReservationModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "page", "page", reader,
                )
                4 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pageInfo", "page_info", reader,
                )
                5 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total", "total", reader,
                )
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so both its name and its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent optional keys leave address, blueprintListingId and isUsingInventoryManagement
        // null, while an absent required key throws here; for example, an object with only "page"
        // and "page_info" fails on "total".
        return ReservationAddressPage(
            address = address,
            blueprintListingId = blueprintListingId,
            isUsingInventoryManagement = isUsingInventoryManagement,
            page = page ?: throw Util.missingProperty("page", "page", reader),
            pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationAddressPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even when the optional fields are null; whether they then appear as
        // JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("blueprint_listing_id")
        nullableIntAdapter.toJson(writer, value.blueprintListingId)
        writer.name("using_inventory_management")
        nullableBooleanAdapter.toJson(writer, value.isUsingInventoryManagement)
        writer.name("page")
        listOfTabReservationModelAdapter.toJson(writer, value.page)
        writer.name("page_info")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationAddressPage)"
}
