/*
 * Reads and writes Preapproval as a flat JSON object with five keys, all required. fromJson
 * matches each key through a fixed option table, decodes its value with one of three shared
 * adapters and stores it in a nullable local. A JSON null raises unexpectedNull as soon as it is
 * read; any local still null after the object closes raises missingProperty. With no defaults to
 * apply, the constructor is called directly, without a mask or reflection. toJson writes the same
 * five keys in table order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class PreapprovalJsonAdapter(moshi: Moshi) : JsonAdapter<Preapproval>() {
    /**
     * This order fixes the indices 0 to 4 that the when branches in fromJson rely on.
     */
    private val options = JsonReader.Options.of(
        "user_id",
        "listing_id",
        "status",
        "id",
        "exclusive"
    )

    /**
     * Shared by userId, listingId and id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "exclusive")

    override fun fromJson(reader: JsonReader): Preapproval {
        reader.beginObject()
        var userId: Int? = null
        var listingId: Int? = null
        var status: String? = null
        var id: Int? = null
        var exclusive: Boolean? = null
        // Keys may arrive in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "user_id",
                    reader
                )

                1 -> listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "listingId",
                    "listing_id",
                    reader
                )

                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )

                3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                4 -> exclusive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "exclusive",
                    "exclusive",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order; for example, input lacking both "status" and
        // "id" reports status.
        return Preapproval(
            userId = userId ?: throw Util.missingProperty(
                "userId",
                "user_id",
                reader
            ),
            listingId = listingId ?: throw Util.missingProperty(
                "listingId",
                "listing_id",
                reader
            ),
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            ),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            exclusive = exclusive ?: throw Util.missingProperty(
                "exclusive",
                "exclusive",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Preapproval?
    ) {
        // Null input is refused, so callers must wrap the adapter with nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("listing_id")
        intAdapter.toJson(writer, value.listingId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value.exclusive)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "Preapproval" + ")")
}
