/*
 * Converts PaymentInfoRequest to and from a JSON object with one string member, payment_token.
 * Reading matches each name against options, keeps the last value seen and skips any other name.
 * The request is built only after the object closes, so a missing token is caught at that point.
 * Writing emits only that one member.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInfoRequest>() {
    /**
     * selectName returns a matched name's index here, so payment_token gives 0 and any other name
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "paymentToken")

    override fun fromJson(reader: JsonReader): PaymentInfoRequest {
        reader.beginObject()
        var paymentToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once rather than leaving the token unset.
                0 -> paymentToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentToken", "payment_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {} reaches this line with paymentToken still null and fails as a missing
        // property.
        return PaymentInfoRequest(
            paymentToken = paymentToken ?: throw Util.missingProperty("paymentToken",
                    "payment_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_token")
        stringAdapter.toJson(writer, value_.paymentToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentInfoRequest").append(')')
    }
}
