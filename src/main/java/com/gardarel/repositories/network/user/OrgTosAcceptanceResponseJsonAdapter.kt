/*
 * Converts OrgTosAcceptanceResponse to and from a JSON object with Moshi. fromJson walks the
 * object's keys, matches each against the options table, whose index picks the branch, and stores
 * values in nullable locals; only after the object closes does it build the model, throwing if a
 * required field never appeared. toJson writes the properties in one fixed order. The four
 * delegate adapters are looked up once at construction and shared by both directions.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrgTosAcceptanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrgTosAcceptanceResponse>() {
    /**
     * Each name's position here is the case number in fromJson's when, so reordering this list
     * would route values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "accepted_at",
        "created_at",
        "id",
        "listing_id",
        "organization_id",
        "reservation_id",
        "tos_conflict_doc",
        "tos_link",
        "updated_at",
        "user_id",
    )

    /**
     * Shared by both nullable string fields, acceptedAt and tosConflictDoc.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "acceptedAt")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "createdAt")

    /**
     * Primitive int adapter for the required ints. Reservation id uses the boxed type below so a
     * JSON null can be read.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "reservationId")

    /**
     * The capacity 46 equals the length of the fixed text appended.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(OrgTosAcceptanceResponse)") }

    override fun fromJson(reader: JsonReader): OrgTosAcceptanceResponse {
        // Every local starts null, so after the loop a null required local means its key was never
        // seen, since an explicit JSON null already threw inside the loop.
        var acceptedAt: String? = null
        var createdAt: String? = null
        var id: Int? = null
        var listingId: Int? = null
        var organizationId: Int? = null
        var reservationId: Int? = null
        var tosConflictDoc: String? = null
        var tosLink: String? = null
        var updatedAt: String? = null
        var userId: Int? = null

        reader.beginObject()
        // A repeated key is read again and its later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                // For nullable fields an explicit null and an absent key both end up as null.
                0 -> acceptedAt = nullableStringAdapter.fromJson(reader)
                // A required field given an explicit JSON null fails here with unexpectedNull, a
                // different error from the missingProperty thrown for an absent key.
                1 -> createdAt =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "createdAt",
                            "created_at",
                            reader,
                        )

                2 -> id =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                3 -> listingId =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "listingId",
                            "listing_id",
                            reader,
                        )

                4 -> organizationId =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "organizationId",
                            "organization_id",
                            reader,
                        )

                // Read through the boxed adapter, so null is kept rather than rejected.
                5 -> reservationId = nullableIntAdapter.fromJson(reader)
                6 -> tosConflictDoc = nullableStringAdapter.fromJson(reader)
                7 -> tosLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tosLink", "tos_link", reader)
                8 -> updatedAt =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "updatedAt",
                            "updated_at",
                            reader,
                        )

                9 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order. For example, input of just {"id":1}
        // reaches createdAt first and throws missingProperty for created_at, though other required
        // keys are missing too.
        return OrgTosAcceptanceResponse(
            acceptedAt = acceptedAt,
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            listingId = listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
            organizationId =
                organizationId
                    ?: throw Util.missingProperty(
                        "organizationId",
                        "organization_id",
                        reader,
                    ),
            reservationId = reservationId,
            tosConflictDoc = tosConflictDoc,
            tosLink = tosLink ?: throw Util.missingProperty("tosLink", "tos_link", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrgTosAcceptanceResponse?,
    ) {
        // The adapter only accepts non-null values; nullable output needs the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Each name is followed immediately by its value. Whether a null optional field appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("accepted_at")
        nullableStringAdapter.toJson(writer, value_.acceptedAt)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("listing_id")
        intAdapter.toJson(writer, value_.listingId)
        writer.name("organization_id")
        intAdapter.toJson(writer, value_.organizationId)
        writer.name("reservation_id")
        nullableIntAdapter.toJson(writer, value_.reservationId)
        writer.name("tos_conflict_doc")
        nullableStringAdapter.toJson(writer, value_.tosConflictDoc)
        writer.name("tos_link")
        stringAdapter.toJson(writer, value_.tosLink)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
