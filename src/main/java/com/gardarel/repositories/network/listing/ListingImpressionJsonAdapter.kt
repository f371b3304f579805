/*
 * Maps ListingImpression to and from a JSON object with the keys "lid" and "position", both read
 * and written through one Int adapter. Unknown keys are skipped, while a null or missing value for
 * either key throws.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ListingImpressionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingImpression>() {

    /**
     * Index 0 is lid and index 1 is position, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lid", "position")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "lid")

    /**
     * For example, {"position":3,"lid":12,"x":true} yields ListingImpression(lid = 12, position =
     * 3): "x" is skipped and key order does not matter.
     */
    override fun fromJson(reader: JsonReader): ListingImpression {
        var lid: Int? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lid", "lid", reader)
                }
                1 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                }
            }
        }
        reader.endObject()

        return ListingImpression(
            lid = lid ?: throw Util.missingProperty("lid", "lid", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    /**
     * A null value throws NullPointerException before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: ListingImpression?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output always puts lid first, then position, as in {"lid":12,"position":3}.
        writer.beginObject()
        writer.name("lid")
        intAdapter.toJson(writer, value_.lid)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListingImpression)"
    }
}
