/*
 * Converts SubscribeQuoteRequest to and from JSON with Moshi, using one Int adapter for
 * reservation_id and one String adapter shared by both string ids. fromJson fills locals while
 * scanning keys and builds the request only after the object closes, so all three keys are
 * required; toJson writes them back in a fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeQuoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscribeQuoteRequest>() {
    /**
     * Position is the branch index in fromJson: 0 reservation_id, 1 subscribed_quote_id, 2
     * policy_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservation_id",
            "subscribed_quote_id", "policy_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "reservationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "subscribedQuoteId")

    /**
     * 43 characters: the 21-character prefix, the 21-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SubscribeQuoteRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscribeQuoteRequest {
        var reservationId: Int? = null
        var subscribedQuoteId: String? = null
        var policyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; a repeated known key overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                0 -> reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
                        "reservation_id", reader)

                // A JSON null here fails immediately rather than waiting for the missing-key check
                // below.
                1 -> subscribedQuoteId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscribedQuoteId", "subscribed_quote_id", reader)

                2 -> policyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyId",
                        "policy_id", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only reservation_id fails on subscribed_quote_id, the first absent key
        // in this order.
        return SubscribeQuoteRequest(
                reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                subscribedQuoteId = subscribedQuoteId ?: throw Util.missingProperty("subscribedQuoteId", "subscribed_quote_id", reader),
                policyId = policyId ?: throw Util.missingProperty("policyId", "policy_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscribeQuoteRequest?) {
        // A null request is rejected; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservation_id")
        intAdapter.toJson(writer, value_.reservationId)
        writer.name("subscribed_quote_id")
        stringAdapter.toJson(writer, value_.subscribedQuoteId)
        writer.name("policy_id")
        stringAdapter.toJson(writer, value_.policyId)
        writer.endObject()
    }
}
