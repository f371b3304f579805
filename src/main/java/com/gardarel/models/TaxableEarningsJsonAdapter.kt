/*
 * Converts TaxableEarnings to and from JSON and hands the nested breakdown object to a
 * TaxEarningsBreakdown adapter obtained from Moshi. fromJson collects the three keys in any order
 * and builds the object only after the closing brace, so a missing key fails wherever it would
 * have appeared. toJson writes the keys back in a fixed order, with the breakdown object nested
 * inside.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxableEarningsJsonAdapter(moshi: Moshi) : JsonAdapter<TaxableEarnings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gross_earnings", "net_earnings",
        "breakdown")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "grossEarnings"
    )
    /**
     * Obtained once when this adapter is built and reused for every nested breakdown, so its
     * errors surface from inside this adapter's fromJson.
     */
    private val taxEarningsBreakdownAdapter: JsonAdapter<TaxEarningsBreakdown> =
        moshi.adapter(TaxEarningsBreakdown::class.java, emptySet(), "breakdown")

    override fun fromJson(reader: JsonReader): TaxableEarnings {
        reader.beginObject()
        var grossEarnings: Int? = null
        var netEarnings: Int? = null
        var breakdown: TaxEarningsBreakdown? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> grossEarnings = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("grossEarnings", "gross_earnings", reader)
                1 -> netEarnings = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("netEarnings", "net_earnings", reader)
                // The nested object is read entirely by the breakdown adapter, which itself throws
                // if any of its four keys is missing; a JSON null breakdown throws here.
                2 -> breakdown = taxEarningsBreakdownAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("breakdown", "breakdown", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TaxableEarnings(
            grossEarnings = grossEarnings ?: throw
                    Util.missingProperty("grossEarnings", "gross_earnings", reader),
            netEarnings = netEarnings ?: throw Util.missingProperty("netEarnings", "net_earnings",
                reader),
            breakdown = breakdown ?: throw Util.missingProperty("breakdown", "breakdown", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxableEarnings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("gross_earnings")
        intAdapter.toJson(writer, value_.grossEarnings)
        writer.name("net_earnings")
        intAdapter.toJson(writer, value_.netEarnings)
        writer.name("breakdown")
        taxEarningsBreakdownAdapter.toJson(writer, value_.breakdown)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("TaxableEarnings").append(')')
        }
    }
}
