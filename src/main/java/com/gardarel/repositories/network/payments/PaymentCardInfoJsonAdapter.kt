/*
 * Converts PaymentCardInfo to and from JSON with the keys "Brand" and "Last4". fromJson accepts
 * the keys in any order, rejects a null value at once, and checks after the object closes that
 * both keys appeared. toJson always writes both keys in a fixed order.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentCardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardInfo>() {
    /**
     * selectName maps "Brand" to 0 and "Last4" to 1, and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Brand",
        "Last4",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "brand",
    )

    public override fun fromJson(reader: JsonReader): PaymentCardInfo? {
        var brand: String? = null
        var last4: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null value fails here, before any absence check. If a
                // key repeats, the later value overwrites the earlier one.
                0 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "brand",
                        "Brand",
                        reader,
                    )
                1 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "last4",
                        "Last4",
                        reader,
                    )
                -1 -> {
                    // Unmatched keys are skipped along with their entire values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in order, so {} reports brand as missing, not last4.
        return PaymentCardInfo(
            brand = brand ?: throw Util.missingProperty("brand", "Brand", reader),
            last4 = last4 ?: throw Util.missingProperty("last4", "Last4", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: PaymentCardInfo?) {
        // The adapter rejects a top-level null itself. Nullable callers wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("Last4")
        stringAdapter.toJson(writer, value.last4)
        writer.endObject()
    }

    /**
     * 37 = 21 + 15 + 1, the exact length of "GeneratedJsonAdapter(PaymentCardInfo)".
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PaymentCardInfo").append(')')
    }
}
