/*
 * Converts between a JSON object and ListingAssociatedVariationResponse, handing the nested
 * "variation" value to Moshi's ListingVariation adapter in both directions. fromJson walks the
 * object's keys, keeps the last "variation" it sees and skips all others, then checks that the
 * field was present before building the result.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.ListingVariation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListingAssociatedVariationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingAssociatedVariationResponse>() {
    /**
     * selectName returns 0 for "variation" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("variation")

    private val listingVariationAdapter: JsonAdapter<ListingVariation> =
        moshi.adapter(ListingVariation::class.java, emptySet(), "variation")

    override fun fromJson(reader: JsonReader): ListingAssociatedVariationResponse {
        var variation: ListingVariation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once instead of leaving variation unset.
                0 -> variation = listingVariationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "variation",
                    "variation",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the whole object is consumed, as missingProperty
        // rather than unexpectedNull.
        return ListingAssociatedVariationResponse(
            variation = variation ?: throw Util.missingProperty("variation", "variation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ListingAssociatedVariationResponse?) {
        // Null values are refused; callers who need them wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("variation")
        listingVariationAdapter.toJson(writer, value.variation)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("ListingAssociatedVariationResponse")
        append(')')
    }
}
