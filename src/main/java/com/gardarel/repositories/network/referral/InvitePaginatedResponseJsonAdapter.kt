/*
 * Reads and writes InvitePaginatedResponse through Moshi's streaming API. fromJson gathers "page",
 * "total" and "page_info" into nullable locals and requires all three once the object closes,
 * while toJson writes them in that order. Each element of "page" is decoded by the Invite adapter
 * Moshi resolves through the list adapter.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class InvitePaginatedResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InvitePaginatedResponse>() {
    /**
     * Indices 0, 1 and 2 returned by selectName must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "total", "page_info")

    /**
     * A parameterized List<Invite> type is built so that Moshi keeps the element type;
     * List::class.java alone would lose it.
     */
    private val listOfInviteAdapter: JsonAdapter<List<Invite>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Invite::class.java), emptySet(), "invites")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")
    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java, emptySet(),
        "pageInfo")

    override fun toString(): String = "GeneratedJsonAdapter(InvitePaginatedResponse)"

    override fun fromJson(reader: JsonReader): InvitePaginatedResponse {
        var invites: List<Invite>? = null
        var total: Int? = null
        var pageInfo: PageInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty page, but a JSON null throws at once.
                0 -> invites = listOfInviteAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invites", "page", reader)
                1 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                2 -> pageInfo = pageInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageInfo", "page_info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognized keys are skipped whole, name and value, so extra server fields
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here; for input {"page":[]}, the check on total throws
        // missingProperty.
        return InvitePaginatedResponse(
            invites = invites ?: throw Util.missingProperty("invites", "page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader)
        )
    }

    /**
     * Writes the three fields in the same order as options and rejects a null response outright.
     */
    override fun toJson(writer: JsonWriter, value: InvitePaginatedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        listOfInviteAdapter.toJson(writer, value.invites)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("page_info")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.endObject()
    }
}
