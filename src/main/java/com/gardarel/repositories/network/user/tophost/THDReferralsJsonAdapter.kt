/*
 * Converts THDReferrals to and from a JSON object through Moshi. fromJson matches each key against
 * options and reads both counts with a shared Int adapter and the flag with a Boolean adapter. It
 * skips unknown keys and constructs the object only after the closing brace. All three properties
 * are required with no defaults, so the primary constructor is always used. toJson writes the
 * three keys in the options order.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class THDReferralsJsonAdapter(moshi: Moshi) : JsonAdapter<THDReferrals>() {
    /**
     * The position of each key is the index selectName returns, and the when branches in fromJson
     * depend on it.
     */
    private val options = JsonReader.Options.of(
        "invites_requirement",
        "invites_sent",
        "requirement_met"
    )
    /**
     * Shared by invitesRequirement and invitesSent; the name argument only labels Moshi error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "invitesRequirement")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "requirementMet")

    /**
     * A JSON null for any key fails at once with unexpectedNull, while a key that never appears
     * fails after endObject with missingProperty. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): THDReferrals {
        var invitesRequirement: Int? = null
        var invitesSent: Int? = null
        var requirementMet: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> invitesRequirement = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "invitesRequirement",
                        "invites_requirement",
                        reader
                    )
                1 -> invitesSent = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invitesSent", "invites_sent", reader)
                2 -> requirementMet = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requirementMet",
                        "requirement_met",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value, including nested objects or arrays, so the loop
                    // continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each throw here fires only for a key absent from the object, since null values were
        // already rejected inside the loop.
        return THDReferrals(
            invitesRequirement
                ?: throw Util.missingProperty("invitesRequirement", "invites_requirement", reader),
            invitesSent
                ?: throw Util.missingProperty("invitesSent", "invites_sent", reader),
            requirementMet
                ?: throw Util.missingProperty("requirementMet", "requirement_met", reader)
        )
    }

    /**
     * A null value_ throws NullPointerException; callers that need null output wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: THDReferrals?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("invites_requirement")
        intAdapter.toJson(writer, value_.invitesRequirement)
        writer.name("invites_sent")
        intAdapter.toJson(writer, value_.invitesSent)
        writer.name("requirement_met")
        booleanAdapter.toJson(writer, value_.requirementMet)
        writer.endObject()
    }

    /**
     * The text shown when this adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(THDReferrals)"
    }
}
