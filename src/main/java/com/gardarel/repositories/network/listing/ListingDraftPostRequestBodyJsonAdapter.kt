/*
 * Converts between ListingDraftPostRequestBody and a JSON object whose only known key is
 * "listing", and hands the nested value to Moshi's adapter for ListingDraft. Reading skips unknown
 * keys and throws when "listing" is absent or null. Writing emits exactly that one key.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ListingDraftPostRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingDraftPostRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("listing")

    private val listingDraftAdapter = moshi.adapter<ListingDraft>(ListingDraft::class.java, emptySet(), "listing")

    override fun fromJson(reader: JsonReader): ListingDraftPostRequestBody {
        var listing: ListingDraft? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name, so
            // an unknown key needs both skipName and skipValue; for example {"listing":{…},"v":2}
            // ignores "v".
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "listing" appears twice, the later value overwrites the earlier one.
                    listing = listingDraftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listing", "listing", reader)
                }
            }
        }
        reader.endObject()

        return ListingDraftPostRequestBody(
            listing = listing ?: throw Util.missingProperty("listing", "listing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListingDraftPostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("listing")
        listingDraftAdapter.toJson(writer, value_.listing)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListingDraftPostRequestBody)"
    }
}
