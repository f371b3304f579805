/*
 * Moshi adapter for CreatePreapprovalRequest, with one Int adapter shared by both fields. fromJson
 * collects user_id and listing_id in any order and skips unknown names. It builds the request only
 * after the object closes, so every field has been seen first.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreatePreapprovalRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatePreapprovalRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "listing_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "userId"
    )

    override fun fromJson(reader: JsonReader): CreatePreapprovalRequest {
        var userId: Int? = null
        var listingId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either id throws unexpectedNull right away, naming both the
                // property and its JSON name.
                0 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> listingId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("listingId", "listing_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id throws missingProperty. userId is checked first, so if both ids are absent
        // the error names userId.
        return CreatePreapprovalRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            listingId = listingId ?: throw Util.missingProperty("listingId", "listing_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatePreapprovalRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed as user_id then listing_id, whatever order the fields were read
        // in.
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(
            writer,
            value_.userId
        )
        writer.name("listing_id")
        intAdapter.toJson(
            writer,
            value_.listingId
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreatePreapprovalRequest)"
}
