/*
 * Converts between TransactionEvictionRequest and a JSON object keyed "reason",
 * "reservation_transaction_id" and "filtered_reservation_ids", mapping those JSON names to the
 * Kotlin property names. fromJson fills three nullable locals while scanning keys in any order,
 * and it fails at once on a JSON null for any of them. After endObject it requires all three to be
 * present. toJson writes the keys in the same fixed order, using a string adapter, a primitive int
 * adapter and a list adapter, all resolved from the given Moshi instance.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [TransactionEvictionRequest].  */
public class TransactionEvictionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionEvictionRequest>() {
    /**
     * selectName returns 0, 1 or 2 for reason, transaction id and filtered ids. Reordering these
     * names without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason",
            "reservation_transaction_id", "filtered_reservation_ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "reason")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf<Annotation>(), "transactionId")

    /**
     * Built as the parameterized type List<Integer> with the boxed Int class, because a list's
     * element type cannot be primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), setOf<Annotation>(), "filteredReservationIds")

    public override fun fromJson(reader: JsonReader): TransactionEvictionRequest {
        var reason: String? = null
        var transactionId: Int? = null
        var filteredReservationIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                        "reason", reader)
                1 -> transactionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
                        "reservation_transaction_id", reader)
                2 -> filteredReservationIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filteredReservationIds", "filtered_reservation_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key's whole value, including nested arrays or objects,
                    // so the next hasNext call lands on the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionEvictionRequest(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            transactionId = transactionId ?: throw Util.missingProperty("transactionId",
                    "reservation_transaction_id", reader),
            filteredReservationIds = filteredReservationIds ?: throw Util.missingProperty("filteredReservationIds", "filtered_reservation_ids", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransactionEvictionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("reservation_transaction_id")
        intAdapter.toJson(writer, value_.transactionId)
        writer.name("filtered_reservation_ids")
        listOfIntAdapter.toJson(writer, value_.filteredReservationIds)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("TransactionEvictionRequest").append(')')
        }
}
