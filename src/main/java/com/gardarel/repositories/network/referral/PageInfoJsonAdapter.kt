/*
 * Converts a paging object between JSON and PageInfo with Moshi: fromJson walks the object's keys
 * once, matching each against a fixed name table by index, and toJson writes all four keys in the
 * same fixed order. Both cursors share one nullable String adapter and both flags share one
 * Boolean adapter, each obtained from the Moshi instance at construction. The cursors may be
 * absent or null, but both flags must be present and non-null or reading fails.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {
    /**
     * The position of each name here is the branch number in fromJson's when; selectName returns
     * that index for a matching key and -1 for any other key.
     */
    private val options = JsonReader.Options.of("next_cursor", "prev_cursor", "has_next_page", "has_prev_page")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "nextCursor")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasNextPage")

    override fun fromJson(reader: JsonReader): PageInfo {
        var nextCursor: String? = null
        var prevCursor: String? = null
        // The flags start as null so that, after the loop, null means the key never appeared,
        // which turns into a missingProperty error below.
        var hasNextPage: Boolean? = null
        var hasPrevPage: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextCursor = nullableStringAdapter.fromJson(reader)
                1 -> prevCursor = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for either flag fails right here, before the rest of the
                // object is read.
                2 -> hasNextPage = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasNextPage", "has_next_page", reader)
                3 -> hasPrevPage = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasPrevPage", "has_prev_page", reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields are
                    // ignored and the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageInfo(
                nextCursor = nextCursor,
                prevCursor = prevCursor,
                hasNextPage = hasNextPage ?: throw missingProperty("hasNextPage", "has_next_page", reader),
                hasPrevPage = hasPrevPage ?: throw missingProperty("hasPrevPage", "has_prev_page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("next_cursor")
        nullableStringAdapter.toJson(writer, value.nextCursor)
        writer.name("prev_cursor")
        nullableStringAdapter.toJson(writer, value.prevCursor)
        writer.name("has_next_page")
        booleanAdapter.toJson(writer, value.hasNextPage)
        writer.name("has_prev_page")
        booleanAdapter.toJson(writer, value.hasPrevPage)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(PageInfo)") }
}
