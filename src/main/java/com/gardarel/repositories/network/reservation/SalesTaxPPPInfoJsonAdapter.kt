/*
 * Converts SalesTaxPPPInfo to and from JSON with Moshi. Both identifier fields share one nullable
 * string adapter, and category has its own non-null adapter. fromJson tolerates a missing or null
 * identifier but rejects a missing or null category. toJson always writes all three keys in a
 * fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesTaxPPPInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SalesTaxPPPInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscribed_quote_id", "policy_id", "category")

    /**
     * This adapter is shared by subscribedQuoteId and policyId. Its result goes straight into a
     * nullable local, so a JSON null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subscribedQuoteId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): SalesTaxPPPInfo {
        var subscribedQuoteId: String? = null
        var policyId: String? = null
        var category: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: an identifier that is absent or null stays null in the
                // result.
                0 -> subscribedQuoteId = nullableStringAdapter.fromJson(reader)
                1 -> policyId = nullableStringAdapter.fromJson(reader)
                // Only category is checked for null, matching its non-null type in
                // SalesTaxPPPInfo.
                2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"policy_id":"p"} builds nothing and throws missingProperty for category.
        return SalesTaxPPPInfo(
            subscribedQuoteId = subscribedQuoteId,
            policyId = policyId,
            category = category ?: throw Util.missingProperty("category", "category", reader)
        )
    }

    override fun toJson(writer: JsonWriter, item: SalesTaxPPPInfo?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscribed_quote_id")
        // The identifier keys are written even when their value is null; they are never omitted.
        nullableStringAdapter.toJson(writer, item.subscribedQuoteId)
        writer.name("policy_id")
        nullableStringAdapter.toJson(writer, item.policyId)
        writer.name("category")
        stringAdapter.toJson(writer, item.category)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SalesTaxPPPInfo)"
    }
}
