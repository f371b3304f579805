/*
 * Converts ReferralProgram to and from JSON with Moshi, using three shared adapters: Int for the
 * four integer fields, Float for the commission rate and nullable String for duration. fromJson
 * makes one pass over the object, matches keys by index into the options table, stores each value
 * in a nullable local and builds the object only after endObject. Five fields are required and
 * duration is optional. toJson writes all six keys in the same order as the options table.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ReferralProgramJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralProgram>() {
    /**
     * Each name's position is the branch number used by the when in fromJson; reordering the names
     * without renumbering the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
            "milestone_quantity",
            "milestone_amount",
            "commission_rate",
            "recipient_bonus_amount",
            "recipient_milestone_amount",
            "duration"
    )

    /**
     * This single Int adapter serves all four integer fields, not only milestoneQuantity.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "milestoneQuantity")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "commissionRate")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): ReferralProgram {
        // Each local stays null until its key is read, which lets the constructor call below tell
        // a missing key from a present one.
        var milestoneQuantity: Int? = null
        var milestoneAmount: Int? = null
        var commissionRate: Float? = null
        var recipientBonusAmount: Int? = null
        var recipientMilestoneAmount: Int? = null
        var duration: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as JSON null throws immediately. For example, {"milestone_quantity":
                // null, ...} fails here even if every other key is valid.
                0 -> milestoneQuantity = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("milestoneQuantity", "milestone_quantity", reader)
                1 -> milestoneAmount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("milestoneAmount", "milestone_amount", reader)
                // commission_rate is read as a Float, so a value such as 0.15 keeps its fraction,
                // while the integer fields reject non-integral numbers like 1.5.
                2 -> commissionRate = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("commissionRate", "commission_rate", reader)
                3 -> recipientBonusAmount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("recipientBonusAmount", "recipient_bonus_amount", reader)
                4 -> recipientMilestoneAmount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                                "recipientMilestoneAmount",
                                "recipient_milestone_amount",
                                reader
                        )
                // Only duration has no null check, so a JSON null and an absent key both leave it
                // null.
                5 -> duration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped name and value together, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kotlin evaluates arguments in the order written, so when several required keys are
        // absent, the error names the first one. For example, a body missing both
        // milestone_quantity and commission_rate reports milestone_quantity.
        return ReferralProgram(
                milestoneQuantity = milestoneQuantity
                        ?: throw missingProperty("milestoneQuantity", "milestone_quantity", reader),
                milestoneAmount = milestoneAmount
                        ?: throw missingProperty("milestoneAmount", "milestone_amount", reader),
                commissionRate = commissionRate
                        ?: throw missingProperty("commissionRate", "commission_rate", reader),
                recipientBonusAmount = recipientBonusAmount
                        ?: throw missingProperty(
                                "recipientBonusAmount",
                                "recipient_bonus_amount",
                                reader
                        ),
                recipientMilestoneAmount = recipientMilestoneAmount
                        ?: throw missingProperty(
                                "recipientMilestoneAmount",
                                "recipient_milestone_amount",
                                reader
                        ),
                duration = duration
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralProgram?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("milestone_quantity")
        intAdapter.toJson(writer, value.milestoneQuantity)
        writer.name("milestone_amount")
        intAdapter.toJson(writer, value.milestoneAmount)
        writer.name("commission_rate")
        // The Float is written as a JSON number, so 0.15f comes out as a decimal value rather than
        // a string.
        floatAdapter.toJson(writer, value.commissionRate)
        writer.name("recipient_bonus_amount")
        intAdapter.toJson(writer, value.recipientBonusAmount)
        writer.name("recipient_milestone_amount")
        intAdapter.toJson(writer, value.recipientMilestoneAmount)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ReferralProgram)") }
}
