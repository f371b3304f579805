/*
 * Converts Invite to and from JSON with Moshi's streaming reader and writer. fromJson walks the
 * object's keys, maps each key to an index through options, and stores the value in a nullable
 * local; it builds the Invite only after the object closes. toJson writes all nineteen keys in a
 * fixed order. Both directions reuse the value adapters fetched from the Moshi instance at
 * construction. A required field fails with unexpectedNull when its JSON value is null and with
 * missingProperty when its key never appears.
 */
package com.gardarel.repositories.network.referral

import com.gardarel.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Needs a Moshi instance so it can look up adapters for nested types such as ReferralProgram and
 * User.
 */
class InviteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Invite>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 18
     * depend on this exact order; for example "status" sits at 15, the statusStr branch, and
     * inserting a name without renumbering would route values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "deleted", "email", "expires_at",
        "id", "note",  "paid_out_at", "payout_denied", "phone_number", "program_version", "program",
        "recipient_earnings",  "recipient", "recipient_id", "reminder_sent_at", "status", "updated_at",
        "status_updated_at", "user_id")

    /**
     * Each adapter is shared by every field of its type; stringAdapter serves both created_at and
     * status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdAt")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "deleted")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableReferralProgramAdapter: JsonAdapter<ReferralProgram?> = moshi.adapter(ReferralProgram::class.java, emptySet(), "referralProgram")
    /**
     * javaObjectType gives the boxed Integer, so this adapter can carry JSON null, unlike
     * intAdapter, which is built from the primitive Int class.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "recipientEarnings")
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "recipient")

    override fun toString(): String = "GeneratedJsonAdapter(Invite)"

    /**
     * Keys may come in any order; the result is assembled only after the whole object has been
     * read.
     */
    override fun fromJson(reader: JsonReader): Invite {
        var createdAt: String? = null
        var deleted: Boolean? = null
        var email: String? = null
        var expiresAt: String? = null
        var id: Int? = null
        var note: String? = null
        var paidOutAt: String? = null
        var payoutDenied: Boolean? = null
        var phoneNumber: String? = null
        var programVersion: String? = null
        var referralProgram: ReferralProgram? = null
        var recipientEarnings: Int? = null
        var recipient: User? = null
        var recipientId: Int? = null
        var reminderSentAt: String? = null
        var statusStr: String? = null
        var updatedAt: String? = null
        var statusUpdatedAt: String? = null
        var userId: Int? = null
        // All locals start null, so after the loop null means the key was absent or, for optional
        // fields, explicitly null.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null immediately, before any later keys
                // are read.
                0 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                1 -> deleted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                // Optional fields keep a JSON null as null; if a key appears twice, the later
                // value overwrites the earlier one.
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> expiresAt = nullableStringAdapter.fromJson(reader)
                4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> note = nullableStringAdapter.fromJson(reader)
                6 -> paidOutAt = nullableStringAdapter.fromJson(reader)
                7 -> payoutDenied = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payoutDenied", "payout_denied", reader)
                8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                9 -> programVersion = nullableStringAdapter.fromJson(reader)
                // Nested objects are parsed by whatever adapters Moshi resolved for
                // ReferralProgram and User.
                10 -> referralProgram = nullableReferralProgramAdapter.fromJson(reader)
                11 -> recipientEarnings = nullableIntAdapter.fromJson(reader)
                12 -> recipient = nullableUserAdapter.fromJson(reader)
                13 -> recipientId = nullableIntAdapter.fromJson(reader)
                14 -> reminderSentAt = nullableStringAdapter.fromJson(reader)
                // Only the raw string is kept here; Invite's initializer maps it to an
                // InviteStatus when the constructor runs below.
                15 -> statusStr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusStr", "status", reader)
                16 -> updatedAt = nullableStringAdapter.fromJson(reader)
                17 -> statusUpdatedAt = nullableStringAdapter.fromJson(reader)
                18 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be consumed so the next hasNext and selectName calls
                    // land on a name; unknown keys are ignored rather than treated as errors.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked here, after the object is closed, in argument order; for input
        // {"id":1}, createdAt is checked first and missingProperty reports created_at.
        return Invite(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
            email = email,
            expiresAt = expiresAt,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            note = note,
            paidOutAt = paidOutAt,
            payoutDenied = payoutDenied ?: throw Util.missingProperty("payoutDenied", "payout_denied", reader),
            phoneNumber = phoneNumber,
            programVersion = programVersion,
            referralProgram = referralProgram,
            recipientEarnings = recipientEarnings,
            recipient = recipient,
            recipientId = recipientId,
            reminderSentAt = reminderSentAt,
            statusStr = statusStr ?: throw Util.missingProperty("statusStr", "status", reader),
            updatedAt = updatedAt,
            statusUpdatedAt = statusUpdatedAt,
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    /**
     * Writes each constructor property, passing null optional values to their adapters as well;
     * the derived status is never written, only statusStr under "status", so reading the output
     * back recomputes status.
     */
    override fun toJson(writer: JsonWriter, value: Invite?) {
        // Only a non-null Invite can be written; callers that need to write null wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as options, although fromJson does not depend on
        // that order.
        writer.beginObject()
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.deleted)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, value.expiresAt)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("paid_out_at")
        nullableStringAdapter.toJson(writer, value.paidOutAt)
        writer.name("payout_denied")
        booleanAdapter.toJson(writer, value.payoutDenied)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("program_version")
        nullableStringAdapter.toJson(writer, value.programVersion)
        writer.name("program")
        nullableReferralProgramAdapter.toJson(writer, value.referralProgram)
        writer.name("recipient_earnings")
        nullableIntAdapter.toJson(writer, value.recipientEarnings)
        writer.name("recipient")
        nullableUserAdapter.toJson(writer, value.recipient)
        writer.name("recipient_id")
        nullableIntAdapter.toJson(writer, value.recipientId)
        writer.name("reminder_sent_at")
        nullableStringAdapter.toJson(writer, value.reminderSentAt)
        writer.name("status")
        stringAdapter.toJson(writer, value.statusStr)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("status_updated_at")
        nullableStringAdapter.toJson(writer, value.statusUpdatedAt)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
