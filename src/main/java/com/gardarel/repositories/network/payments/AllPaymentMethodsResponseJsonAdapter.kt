/*
 * Converts AllPaymentMethodsResponse to and from JSON with the capitalized keys "ChargeMethods"
 * and "DefaultId". The list delegate hands each element to whatever ChargeMethod adapter Moshi
 * resolves, so a bad element fails the whole response. Both fields are optional, so decoding never
 * reports a missing property.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AllPaymentMethodsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AllPaymentMethodsResponse>() {
    /**
     * The indexes 0 and 1 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ChargeMethods",
        "DefaultId",
    )

    /**
     * Built from the parameterized type List<ChargeMethod> so that Moshi can pick both the
     * collection adapter and the element adapter.
     */
    private val nullableListOfChargeMethodAdapter: JsonAdapter<List<ChargeMethod>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChargeMethod::class.java,
            ),
            emptySet(),
            "chargeMethods",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "defaultId",
    )

    /**
     * Decoding {} succeeds with both fields null. An absent key and a JSON null give the same
     * result, and a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): AllPaymentMethodsResponse? {
        var chargeMethods: List<ChargeMethod>? = null
        var defaultId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chargeMethods = nullableListOfChargeMethodAdapter.fromJson(reader)
                1 -> defaultId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AllPaymentMethodsResponse(
            chargeMethods = chargeMethods,
            defaultId = defaultId
        )
    }

    public override fun toJson(writer: JsonWriter, value: AllPaymentMethodsResponse?) {
        // The adapter rejects a top-level null itself. Nullable callers wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ChargeMethods")
        nullableListOfChargeMethodAdapter.toJson(writer, value.chargeMethods)
        writer.name("DefaultId")
        nullableStringAdapter.toJson(writer, value.defaultId)
        writer.endObject()
    }

    /**
     * 21 + 25 + 1 = 47 characters for "GeneratedJsonAdapter(AllPaymentMethodsResponse)".
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AllPaymentMethodsResponse").append(')')
    }
}
