/*
 * Converts between UpdateCardRequestBody and a JSON object with a single payment_token string.
 * fromJson accepts the keys in any order, skips unknown keys, and requires payment_token to be
 * present and non-null. toJson always writes exactly that one key.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateCardRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCardRequestBody>() {
    /**
     * selectName returns 0 for payment_token and -1 for any other name, which picks the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paymentToken")

    public override fun toString(): String = "GeneratedJsonAdapter(UpdateCardRequestBody)"

    public override fun fromJson(reader: JsonReader): UpdateCardRequestBody {
        var paymentToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentToken", "payment_token",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, paymentToken is still null here and fails with a
        // missing-property error. A key present with a JSON null already failed earlier with an
        // unexpected-null error.
        return UpdateCardRequestBody(
            paymentToken = paymentToken ?: throw Util.missingProperty("paymentToken", "payment_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateCardRequestBody?) {
        // The adapter itself rejects null, so callers that may hold a null body must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_token")
        stringAdapter.toJson(writer, value_.paymentToken)
        writer.endObject()
    }
}
