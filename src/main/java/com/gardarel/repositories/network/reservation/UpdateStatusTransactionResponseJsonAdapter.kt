/*
 * Converts UpdateStatusTransactionResponse to and from a JSON object whose two optional keys,
 * results and failures, each hold a map keyed by Int. fromJson puts each map into a local variable
 * as its key turns up and builds the response only after the loop ends. toJson passes results and
 * then failures to the same two map adapters. Both adapters are built from the Moshi instance
 * once, at construction, and every call reuses them.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.android.notification.StringTable
import com.gardarel.models.Reservation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpdateStatusTransactionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateStatusTransactionResponse>() {
    /**
     * The branch numbers in fromJson follow this order: 0 is results and 1 is failures.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "failures")

    /**
     * Int::class.javaObjectType gives java.lang.Integer, because a Map type argument cannot be the
     * primitive int.
     */
    private val nullableMapOfIntReservationAdapter: JsonAdapter<Map<Int, Reservation>?> =
        moshi.adapter(
            Types.d(
                Map::class.java, Int::class.javaObjectType,
                Reservation::class.java
            ), emptySet(), "results"
        )

    private val nullableMapOfIntUpdateStatusTransactionFailureAdapter:
            JsonAdapter<Map<Int, UpdateStatusTransactionFailure>?> =
        moshi.adapter(
            Types.d(
                Map::class.java,
                Int::class.javaObjectType, UpdateStatusTransactionFailure::class.java
            ),
            emptySet(), "failures"
        )

    override fun fromJson(reader: JsonReader): UpdateStatusTransactionResponse {
        reader.e()
        // Both maps start as null, so a key missing from the input leaves that side of the
        // response null rather than empty. Neither key is required.
        var results: Map<Int, Reservation>? = null
        var failures: Map<Int, UpdateStatusTransactionFailure>? = null
        while (reader.j()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.I(options)) {
                -1 -> {
                    reader.M()
                    reader.O()
                }
                0 -> results = nullableMapOfIntReservationAdapter.fromJson(reader)
                1 -> failures = nullableMapOfIntUpdateStatusTransactionFailureAdapter.fromJson(
                    reader
                )
            }
        }
        reader.i()
        return UpdateStatusTransactionResponse(results, failures)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateStatusTransactionResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.o("results")
        nullableMapOfIntReservationAdapter.toJson(writer, value_.results)
        writer.o("failures")
        nullableMapOfIntUpdateStatusTransactionFailureAdapter.toJson(writer, value_.failures)
        writer.j()
    }

    override fun toString(): String =
        StringTable.get(53, "GeneratedJsonAdapter(UpdateStatusTransactionResponse)")
}
