/*
 * Converts Referral objects to and from JSON objects with snake_case keys using Moshi. fromJson
 * matches each key against a fixed name list and passes the matching index to one of five per-type
 * delegate adapters. It collects values in nullable locals and builds a Referral only after the
 * closing brace, failing if a required key never appeared. toJson writes all fourteen keys in a
 * fixed order through the same delegates, which are created once from the given Moshi instance.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralJsonAdapter(moshi: Moshi) : JsonAdapter<Referral>() {
    /**
     * The position of each name is the index that selectName returns, and the branches 0 to 13 in
     * fromJson depend on it. For example, "status" is index 3, so adding or reordering a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "user_id", "recipient_id", "status", "email", "created_at", "updated_at", "note", "phone_number",
        "deleted", "paid_out_at", "payout_denied", "inviter_payout", "invitee_payout"
    )

    /**
     * This one adapter also serves user_id, inviter_payout and invitee_payout.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * The boxed type makes Moshi hand back a null-tolerant adapter, so a JSON null for
     * recipient_id becomes null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "recipientId")
    /**
     * Both string adapters request String::class.java, so the non-null fields check each result
     * for null themselves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "deleted"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Referral)"

    /**
     * Keys may come in any order. A repeated key overwrites the earlier value, because each branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): Referral {
        var id: Int? = null
        var userId: Int? = null
        var recipientId: Int? = null
        var status: String? = null
        var email: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var note: String? = null
        var phoneNumber: String? = null
        var deleted: Boolean? = null
        var paidOutAt: String? = null
        var payoutDenied: Boolean? = null
        var inviterPayout: Int? = null
        var inviteePayout: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    // Both calls are needed because selectName does not consume an unmatched name,
                    // and the value after it must be skipped as well.
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required field, an explicit JSON null fails at once with unexpectedNull,
                // naming both the property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                // For an optional field, an explicit null and an absent key both leave the value
                // null and cannot be told apart.
                2 -> recipientId = nullableIntAdapter.fromJson(reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                6 -> updatedAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                7 -> note = nullableStringAdapter.fromJson(reader)
                8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                9 -> deleted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                10 -> paidOutAt = nullableStringAdapter.fromJson(reader)
                11 -> payoutDenied = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payoutDenied", "payout_denied", reader)
                12 -> inviterPayout = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inviterPayout", "inviter_payout", reader)
                13 -> inviteePayout = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inviteePayout", "invitee_payout", reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow Referral's constructor. The five
        // optional values pass through as read, and each of the nine required ones throws
        // missingProperty if its key never appeared.
        return Referral(
            id ?: throw Util.missingProperty("id", "id", reader),
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            recipientId,
            status ?: throw Util.missingProperty("status", "status", reader),
            email,
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            note,
            phoneNumber,
            deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
            paidOutAt,
            payoutDenied ?: throw Util.missingProperty("payoutDenied", "payout_denied", reader),
            inviterPayout ?: throw Util.missingProperty("inviterPayout", "inviter_payout", reader),
            inviteePayout ?: throw Util.missingProperty("inviteePayout", "invitee_payout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Referral?) {
        if (value == null) {
            // A null Referral is rejected rather than written as JSON null; wrapping the adapter
            // with nullSafe() handles that case instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in a fixed order. Optional fields are named even when their value
            // is null, and whether that null appears in the output depends on the writer's
            // serializeNulls setting.
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("user_id")
            intAdapter.toJson(writer, value.userId)
            writer.name("recipient_id")
            nullableIntAdapter.toJson(writer, value.recipientId)
            writer.name("status")
            stringAdapter.toJson(writer, value.status)
            writer.name("email")
            nullableStringAdapter.toJson(writer, value.email)
            writer.name("created_at")
            stringAdapter.toJson(writer, value.createdAt)
            writer.name("updated_at")
            stringAdapter.toJson(writer, value.updatedAt)
            writer.name("note")
            nullableStringAdapter.toJson(writer, value.note)
            writer.name("phone_number")
            nullableStringAdapter.toJson(writer, value.phoneNumber)
            writer.name("deleted")
            booleanAdapter.toJson(writer, value.deleted)
            writer.name("paid_out_at")
            nullableStringAdapter.toJson(writer, value.paidOutAt)
            writer.name("payout_denied")
            booleanAdapter.toJson(writer, value.payoutDenied)
            writer.name("inviter_payout")
            intAdapter.toJson(writer, value.inviterPayout)
            writer.name("invitee_payout")
            intAdapter.toJson(writer, value.inviteePayout)
            writer.endObject()
        }
    }
}
