/*
 * Converts SalesTaxQuote to and from JSON with Moshi, using one nullable Int adapter for both
 * amounts. Neither key is required: fromJson leaves absent or null amounts as null and skips
 * unknown keys. toJson always writes both keys, in order.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SalesTaxQuoteJsonAdapter(moshi: Moshi) : JsonAdapter<SalesTaxQuote>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sales_tax", "adjusted_sales_tax")

    /**
     * javaObjectType asks for the boxed Integer adapter, so the value can be null. The field name
     * passed in only labels errors for salesTaxCents.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "salesTaxCents")

    override fun fromJson(reader: JsonReader): SalesTaxQuote {
        var salesTaxCents: Int? = null
        var adjustedSalesTaxCents: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check or missingProperty check, so {} decodes to
                // SalesTaxQuote(null, null).
                0 -> salesTaxCents = nullableIntAdapter.fromJson(reader)
                1 -> adjustedSalesTaxCents = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Any key other than the two amounts is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SalesTaxQuote(
            salesTaxCents = salesTaxCents,
            adjustedSalesTaxCents = adjustedSalesTaxCents
        )
    }

    override fun toJson(writer: JsonWriter, item: SalesTaxQuote?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are emitted every time, even when an amount is null.
        writer.name("sales_tax")
        nullableIntAdapter.toJson(writer, item.salesTaxCents)
        writer.name("adjusted_sales_tax")
        nullableIntAdapter.toJson(writer, item.adjustedSalesTaxCents)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SalesTaxQuote)"
    }
}
