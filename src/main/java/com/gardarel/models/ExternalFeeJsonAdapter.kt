/*
 * Converts ExternalFee to and from a JSON object with a "label" string and an "amount" number,
 * which is stored in amountDollars. fromJson reads the names once, skips unknown ones and builds
 * the fee only after both values are seen. toJson writes label then amount and rejects a null fee.
 * Because ExternalFee's constructor computes adminFee, parsing also sets that flag.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalFeeJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalFee>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    /**
     * Uses the primitive double type, matching the non-null amountDollars property.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amountDollars")

    override fun fromJson(reader: JsonReader): ExternalFee {
        var label: String? = null
        var amountDollars: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // Error messages name both the Kotlin property and the JSON key, here
                // amountDollars and amount.
                1 -> amountDollars =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountDollars", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"label":"Admin Fee"} throws missingProperty for amountDollars here, while
        // {"label":"Admin Fee","amount":5} gives a fee with adminFee true.
        return ExternalFee(
            label ?: throw Util.missingProperty("label", "label", reader),
            amountDollars ?: throw Util.missingProperty("amountDollars", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ExternalFee?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amountDollars)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(ExternalFee)")
    }
}
