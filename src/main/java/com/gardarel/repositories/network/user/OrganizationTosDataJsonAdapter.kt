/*
 * Converts OrganizationTosData to and from a JSON object by key name. fromJson collects each key
 * into a nullable local, then, after endObject, checks which required ones are present before
 * calling the constructor; toJson writes all six keys in a fixed order. The three Int fields share
 * one adapter and the two strings share another.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizationTosDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationTosData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "organization_id", "listing_id", "tos_link", "tos_conflict_doc",
        "user_id", "accepted"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "orgId")

    private val nullableStringAdapter:
        JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tosLink")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "accepted")

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationTosData)"

    override fun fromJson(reader: JsonReader): OrganizationTosData {
        // Locals start null so that after the loop null can only mean the key never appeared,
        // since an explicit JSON null on a required key has already thrown inside the loop.
        var orgId: Int? = null
        var listingId: Int? = null
        var tosLink: String? = null
        var tosConflictDoc: String? = null
        var userId: Int? = null
        var accepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key sent as JSON null fails here with unexpectedNull, e.g.
                // "listing_id": null, before the rest of the object is read.
                0 -> orgId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orgId", "organization_id", reader)
                1 -> listingId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("listingId", "listing_id", reader)
                2 -> tosLink = nullableStringAdapter.fromJson(reader)
                3 -> tosConflictDoc = nullableStringAdapter.fromJson(reader)
                4 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                5 -> accepted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accepted", "accepted", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"organization_id":7,"listing_id":9,"user_id":3,"accepted":true} builds a
        // record with both tos fields null, while dropping "accepted" from that object throws
        // missingProperty here.
        return OrganizationTosData(
            orgId = orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
            listingId = listingId ?: throw Util.missingProperty(
                "listingId", "listing_id",
                reader
            ),
            tosLink = tosLink,
            tosConflictDoc = tosConflictDoc,
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            accepted = accepted ?: throw Util.missingProperty(
                "accepted", "accepted",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: OrganizationTosData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization_id")
        intAdapter.toJson(writer, value.orgId)
        writer.name("listing_id")
        intAdapter.toJson(writer, value.listingId)
        writer.name("tos_link")
        // Whether a null tosLink appears as "tos_link": null or is left out depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.tosLink)
        writer.name("tos_conflict_doc")
        nullableStringAdapter.toJson(writer, value.tosConflictDoc)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("accepted")
        booleanAdapter.toJson(writer, value.accepted)
        writer.endObject()
    }
}
