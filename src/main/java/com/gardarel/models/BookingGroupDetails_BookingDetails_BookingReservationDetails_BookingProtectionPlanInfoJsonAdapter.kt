/*
 * Converts the protection-plan block of a reservation between JSON and BookingProtectionPlanInfo.
 * Eight snake_case keys map onto eight nullable properties, decoded by just two delegates, one for
 * String and one for boxed Int. fromJson gathers values in locals while it walks the object and
 * constructs the result after the closing brace. toJson writes the keys back in options order, and
 * it throws on a null value unless it is wrapped in nullSafe().
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingDetails_BookingReservationDetails_BookingProtectionPlanInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo>() {
    /**
     * selectName returns an index into this list. For example, "plan_limit" is 2 and
     * "upgrade_deadline" is 7, so the when branches below must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("effective_date",
        "plan_end_date", "plan_limit", "plan_name", "plan_price", "policy_id", "reservation_id",
        "upgrade_deadline")

    /**
     * This one String delegate decodes effective_date, plan_end_date, plan_name, policy_id and
     * upgrade_deadline.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "mEffectiveDate")

    /**
     * plan_limit, plan_price and reservation_id all share this boxed Int delegate, so each of them
     * can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet<Annotation>(), "mPlanLimitCents")

    override fun toString(): String = "GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo)"

    override fun fromJson(reader: JsonReader):
            BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo {
        // Any of the eight keys that is absent stays null, and an unknown key never changes these
        // locals.
        var mEffectiveDate: String? = null
        var mPlanEndDate: String? = null
        var mPlanLimitCents: Int? = null
        var planName: String? = null
        var mPlanPriceCents: Int? = null
        var policyId: String? = null
        var reservationId: Int? = null
        var mUpgradeDeadline: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their values. A repeated known
            // key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mEffectiveDate = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    mPlanEndDate = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // plan_limit is stored in mPlanLimitCents, and plan_price is likewise stored
                    // in mPlanPriceCents, both as read, with no conversion of units.
                    mPlanLimitCents = this.nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    planName = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    mPlanPriceCents = this.nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    policyId = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    reservationId = this.nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    mUpgradeDeadline = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo(
                mEffectiveDate = mEffectiveDate,
                mPlanEndDate = mPlanEndDate,
                mPlanLimitCents = mPlanLimitCents,
                planName = planName,
                mPlanPriceCents = mPlanPriceCents,
                policyId = policyId,
                reservationId = reservationId,
                mUpgradeDeadline = mUpgradeDeadline
        )
    }

    override fun toJson(writer: JsonWriter,
            value: BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo?) {
        // Writing null directly throws, while a nullSafe() wrapper emits JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With serializeNulls off, Moshi's default, each null property disappears from the output,
        // and its key goes with it.
        writer.name("effective_date")
        this.nullableStringAdapter.toJson(writer, value.mEffectiveDate)
        writer.name("plan_end_date")
        this.nullableStringAdapter.toJson(writer, value.mPlanEndDate)
        writer.name("plan_limit")
        this.nullableIntAdapter.toJson(writer, value.mPlanLimitCents)
        writer.name("plan_name")
        this.nullableStringAdapter.toJson(writer, value.planName)
        writer.name("plan_price")
        this.nullableIntAdapter.toJson(writer, value.mPlanPriceCents)
        writer.name("policy_id")
        this.nullableStringAdapter.toJson(writer, value.policyId)
        writer.name("reservation_id")
        this.nullableIntAdapter.toJson(writer, value.reservationId)
        writer.name("upgrade_deadline")
        this.nullableStringAdapter.toJson(writer, value.mUpgradeDeadline)
        writer.endObject()
    }
}
