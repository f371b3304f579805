/*
 * Converts Transfer to and from JSON with Moshi, using the snake_case keys. fromJson walks one
 * object, matches each key against options by index, and holds the values in nullable locals.
 * After the object ends it builds the Transfer, throwing when a required key is missing. A
 * required key set to null throws as soon as it is read, and unknown keys are skipped. toJson
 * writes all twelve keys in one fixed order. The four delegate adapters are requested from Moshi
 * once, when this adapter is constructed, and reused for every call.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [Transfer].
 */
class TransferJsonAdapter(moshi: Moshi) : JsonAdapter<Transfer>() {
    /**
     * selectName returns a name's position in this list, so the order must match the 0 to 11
     * branches in fromJson. Any name not in the list returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "payment_id", "reservation_id", "destination_user_id", "scheduled_transfer_date",
        "actual_transfer_date", "transfer_amount", "transferred", "stripe_transfer_id", "void",
        "updated_at", "created_at"
    )

    /**
     * This one Int adapter serves all four Int fields. The "id" argument is only the property name
     * Moshi reports in its errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scheduledTransferDate")

    /**
     * This is the same String lookup as stringAdapter, typed as nullable so its null results are
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actualTransferDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "transferred")

    override fun fromJson(reader: JsonReader): Transfer {
        // Temporary variables to store properties before passing into the
        // Transfer object:
        var id: Int? = null
        // Every local starts as null so that, after the loop, null means the key never appeared.
        // For the two optional fields, an absent key and an explicit JSON null both end as null.
        var paymentId: Int? = null
        var reservationId: Int? = null
        var destinationUserId: Int? = null
        var scheduledTransferDate: String? = null
        var actualTransferDate: String? = null
        var transferAmountString: String? = null
        var transferred: Boolean? = null
        var stripeTransferId: String? = null
        var voided: Boolean? = null
        var updatedAt: String? = null
        var createdAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one. An explicit null
                // for a required key throws here, before the rest of the object is read.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> paymentId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentId", "payment_id", reader)
                2 -> reservationId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)
                3 -> destinationUserId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("destinationUserId", "destination_user_id", reader)
                4 -> scheduledTransferDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scheduledTransferDate", "scheduled_transfer_date", reader)
                // There is no throw here: null is a valid value for actual_transfer_date, and
                // likewise for stripe_transfer_id below.
                5 -> actualTransferDate = nullableStringAdapter.fromJson(reader)
                6 -> transferAmountString = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferAmountString", "transfer_amount", reader)
                7 -> transferred = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferred", "transferred", reader)
                8 -> stripeTransferId = nullableStringAdapter.fromJson(reader)
                9 -> voided = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("void", "void", reader)
                10 -> updatedAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                11 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in argument order. If both payment_id and created_at are
        // absent, the error names payment_id.
        return Transfer(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
            reservationId = reservationId ?: throw Util.missingProperty(
                "reservationId", "reservation_id",
                reader
            ),
            destinationUserId = destinationUserId ?: throw Util.missingProperty(
                "destinationUserId", "destination_user_id",
                reader
            ),
            scheduledTransferDate = scheduledTransferDate ?: throw Util.missingProperty(
                "scheduledTransferDate", "scheduled_transfer_date",
                reader
            ),
            actualTransferDate = actualTransferDate,
            transferAmountString = transferAmountString ?: throw Util.missingProperty(
                "transferAmountString", "transfer_amount",
                reader
            ),
            transferred = transferred ?: throw Util.missingProperty("transferred", "transferred", reader),
            stripeTransferId = stripeTransferId,
            void = voided ?: throw Util.missingProperty("void", "void", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
        )
    }

    /**
     * A null Transfer is rejected here, so nullable values need the adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Transfer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names match the @Json names and the options list, so the output reads back through
        // fromJson unchanged.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("payment_id")
        intAdapter.toJson(writer, value_.paymentId)
        writer.name("reservation_id")
        intAdapter.toJson(writer, value_.reservationId)
        writer.name("destination_user_id")
        intAdapter.toJson(writer, value_.destinationUserId)
        writer.name("scheduled_transfer_date")
        stringAdapter.toJson(writer, value_.scheduledTransferDate)
        writer.name("actual_transfer_date")
        nullableStringAdapter.toJson(writer, value_.actualTransferDate)
        writer.name("transfer_amount")
        stringAdapter.toJson(writer, value_.transferAmountString)
        writer.name("transferred")
        booleanAdapter.toJson(writer, value_.transferred)
        writer.name("stripe_transfer_id")
        nullableStringAdapter.toJson(writer, value_.stripeTransferId)
        writer.name("void")
        booleanAdapter.toJson(writer, value_.void)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Transfer)"
}
