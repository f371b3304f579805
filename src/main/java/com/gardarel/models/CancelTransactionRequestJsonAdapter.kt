/*
 * Reads and writes CancelTransactionRequest as a JSON object whose six keys must all be present
 * and non-null. fromJson collects each recognised value into a nullable local and rejects an
 * explicit null as soon as it is read. After the closing brace it rejects any key that never
 * appeared, then builds the request. toJson needs a non-null request and writes every key in the
 * same order as options.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class CancelTransactionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelTransactionRequest>() {
    /**
     * The index order here matches the when branches in fromJson, from 0 for moved_out_status
     * through 5 for filtered_reservation_ids.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "moved_out_status",
            "issue",
            "reason",
            "details",
            "reservation_transaction_id",
            "filtered_reservation_ids",
        )

    /**
     * Shared by all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "movedOutStatus")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "transactionId")
    /**
     * Elements use the boxed Integer type because the elements of a generic List must be objects
     * on the JVM.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "filteredReservationIds",
        )

    override fun fromJson(reader: JsonReader): CancelTransactionRequest {
        reader.beginObject()
        // Locals start as null, so a null after the loop means the key never appeared.
        var movedOutStatus: String? = null
        var issue: String? = null
        var reason: String? = null
        var details: String? = null
        var transactionId: Int? = null
        var filteredReservationIds: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, naming both the Kotlin
                // property and the JSON key; a repeated key overwrites its earlier value.
                0 ->
                    movedOutStatus =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("movedOutStatus", "moved_out_status", reader)
                1 ->
                    issue =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("issue", "issue", reader)
                2 ->
                    reason =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reason", "reason", reader)
                3 ->
                    details =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("details", "details", reader)
                4 ->
                    transactionId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transactionId", "reservation_transaction_id", reader)
                5 ->
                    filteredReservationIds =
                        listOfIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filteredReservationIds", "filtered_reservation_ids", reader)
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after endObject. Checks run in argument order, so
        // {"issue":"x"} reads to the end and then fails on moved_out_status first.
        return CancelTransactionRequest(
            movedOutStatus = movedOutStatus ?: throw Util.missingProperty("movedOutStatus", "moved_out_status", reader),
            issue = issue ?: throw Util.missingProperty("issue", "issue", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
            transactionId = transactionId ?: throw Util.missingProperty("transactionId", "reservation_transaction_id", reader),
            filteredReservationIds =
                filteredReservationIds ?: throw Util.missingProperty("filteredReservationIds", "filtered_reservation_ids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancelTransactionRequest?) {
        // A null request is rejected rather than written; callers with a nullable value must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moved_out_status")
        stringAdapter.toJson(writer, value_.movedOutStatus)
        writer.name("issue")
        stringAdapter.toJson(writer, value_.issue)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("details")
        stringAdapter.toJson(writer, value_.details)
        writer.name("reservation_transaction_id")
        intAdapter.toJson(writer, value_.transactionId)
        writer.name("filtered_reservation_ids")
        listOfIntAdapter.toJson(writer, value_.filteredReservationIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelTransactionRequest)"
}
