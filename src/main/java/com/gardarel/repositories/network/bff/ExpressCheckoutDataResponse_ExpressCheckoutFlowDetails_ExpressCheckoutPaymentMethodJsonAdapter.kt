/*
 * Converts ExpressCheckoutPaymentMethod to and from a JSON object whose three keys, brand, last_4
 * and payment_method_id, are all required strings. A key that is present but null is rejected as
 * soon as it is read. A key that never appears is rejected only after the whole object has been
 * consumed. Writing always emits all three keys.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.repositories.network.bff.ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails.ExpressCheckoutPaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpressCheckoutDataResponse_ExpressCheckoutFlowDetails_ExpressCheckoutPaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpressCheckoutPaymentMethod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "last_4", 
        "payment_method_id")

    /**
     * One String adapter serves all three keys. It can return null for a JSON null, which is why
     * each branch checks the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brand")

    override fun toString(): String = "GeneratedJsonAdapter(ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails.ExpressCheckoutPaymentMethod)"

    override fun fromJson(reader: JsonReader): ExpressCheckoutPaymentMethod {
        var _reader = reader
        var brand: String? = null
        var last4: String? = null
        var paymentMethodId: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // For {"brand": null}, this throws a JsonDataException naming the property brand,
                // the key brand and the reader's current path.
                0 -> {
                    brand = stringAdapter.fromJson(_reader)
                    if (brand == null) {
                        throw Util.unexpectedNull("brand", "brand", _reader)
                    }
                }

                1 -> {
                    last4 = stringAdapter.fromJson(_reader)
                    if (last4 == null) {
                        throw Util.unexpectedNull("last4", "last_4", _reader)
                    }
                }

                2 -> {
                    paymentMethodId = stringAdapter.fromJson(_reader)
                    if (paymentMethodId == null) {
                        throw Util.unexpectedNull("paymentMethodId", "payment_method_id", 
                            _reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // The missing-key checks run in argument order, so an object lacking both brand and last_4
        // reports brand.
        _reader.endObject()
        return ExpressCheckoutPaymentMethod(
            brand = brand ?: throw Util.missingProperty("brand", "brand", _reader),
            last4 = last4 ?: throw Util.missingProperty("last4", "last_4", _reader),
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
                "payment_method_id", _reader)
        )
    }

    /**
     * Null input throws. The three keys are written in the same order as in options.
     */
    override fun toJson(writer: JsonWriter, value: ExpressCheckoutPaymentMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("last_4")
        stringAdapter.toJson(writer, value.last4)
        writer.name("payment_method_id")
        stringAdapter.toJson(writer, value.paymentMethodId)
        writer.endObject()
    }
}
