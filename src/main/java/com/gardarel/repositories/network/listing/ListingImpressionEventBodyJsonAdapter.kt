/*
 * Reads and writes ListingImpressionEventBody as a flat JSON object. One String adapter serves the
 * three text fields, an Int adapter serves user_id, and a list adapter hands each element to
 * Moshi's ListingImpression adapter. fromJson stores each known key in a nullable local and builds
 * the object only after the closing brace, so keys may arrive in any order. Every field is
 * required, so a JSON null or a missing key throws.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ListingImpressionEventBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingImpressionEventBody>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson; reordering one without the other would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "search_id",
        "user_id",
        "anonymous_id",
        "source_screen",
        "impressions"
    )

    /**
     * The last argument names the field only in Moshi's lookup error messages; the same adapter
     * also reads anonymous_id and source_screen.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "searchId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")
    /**
     * Types.newParameterizedType builds List<ListingImpression> so that Moshi can resolve an
     * adapter for the element type.
     */
    private val listOfListingImpressionAdapter = moshi.adapter<List<ListingImpression>>(
        Types.newParameterizedType(List::class.java, com.gardarel.repositories.network.listing.ListingImpression::class.java),
        emptySet(),
        "impressions"
    )

    override fun fromJson(reader: JsonReader): ListingImpressionEventBody {
        var searchId: String? = null
        var userId: Int? = null
        var anonymousId: String? = null
        var sourceScreen: String? = null
        var impressions: List<ListingImpression>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key yields -1 and is skipped together with its value; a repeated known
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchId", "search_id", reader)
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                2 -> {
                    anonymousId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonymousId", "anonymous_id", reader)
                }
                3 -> {
                    sourceScreen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceScreen", "source_screen", reader)
                }
                4 -> {
                    impressions = listOfListingImpressionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impressions", "impressions", reader)
                }
            }
        }
        reader.endObject()

        // The checks run in declaration order, so when both search_id and user_id are absent the
        // error names searchId.
        return ListingImpressionEventBody(
            searchId = searchId ?: throw Util.missingProperty("searchId", "search_id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            anonymousId = anonymousId ?: throw Util.missingProperty("anonymousId", "anonymous_id", reader),
            sourceScreen = sourceScreen ?: throw Util.missingProperty("sourceScreen", "source_screen", reader),
            impressions = impressions ?: throw Util.missingProperty("impressions", "impressions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListingImpressionEventBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("search_id")
        stringAdapter.toJson(writer, value_.searchId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("anonymous_id")
        stringAdapter.toJson(writer, value_.anonymousId)
        writer.name("source_screen")
        stringAdapter.toJson(writer, value_.sourceScreen)
        writer.name("impressions")
        listOfListingImpressionAdapter.toJson(writer, value_.impressions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListingImpressionEventBody)"
    }
}
