/*
 * Converts ChargeMethod to and from JSON with the keys "Brand", "Id" and "Last4", all required
 * strings. fromJson collects the values in any order and checks for nulls as it reads. After the
 * object closes it reports the first field that is still missing, in the order brand, id, last4.
 * toJson writes all three keys.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChargeMethodJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeMethod>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Brand",
        "Id",
        "Last4",
    )

    /**
     * One String delegate serves all three fields. The "brand" passed here is only the field name
     * given at lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "brand",
    )

    override fun fromJson(reader: JsonReader): ChargeMethod? {
        var brand: String? = null
        var id: String? = null
        var last4: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each error names the Kotlin property first and the JSON key second, such as
                // "brand" and "Brand".
                0 -> brand = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brand", "Brand", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "Id", reader)
                2 -> last4 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("last4", "Last4", reader)
                -1 -> {
                    // Unknown keys are discarded with their values, so extra server fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"Brand":"Visa","Id":"c1"} this throws the missing-property error for last4.
        return ChargeMethod(
            brand = brand ?: throw Util.missingProperty("brand", "Brand", reader),
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            last4 = last4 ?: throw Util.missingProperty("last4", "Last4", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChargeMethod?) {
        // The adapter rejects a top-level null itself. Nullable callers wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.name("Last4")
        stringAdapter.toJson(writer, value.last4)
        writer.endObject()
    }

    /**
     * Capacity 34 matches "GeneratedJsonAdapter(ChargeMethod)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ChargeMethod").append(')')
    }
}
