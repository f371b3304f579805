/*
 * Maps ReferralEarnings to and from a one-key JSON object, earnings, through one Int adapter
 * obtained from Moshi. The key is mandatory: if it is absent or null, reading fails, and any
 * unknown key is skipped.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ReferralEarningsJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralEarnings>() {
    private val options = JsonReader.Options.of("earnings")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "earnings")

    override fun fromJson(reader: JsonReader): ReferralEarnings {
        var earnings: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If earnings appears twice, the later value overwrites the earlier one, because
                // each match simply reassigns the local.
                0 -> earnings = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "earnings",
                        "earnings",
                        reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralEarnings(
                earnings = earnings ?: throw missingProperty("earnings", "earnings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralEarnings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("earnings")
        // The key is always written, even when the value is zero, because an Int can never be
        // null.
        intAdapter.toJson(writer, value.earnings)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ReferralEarnings)") }
}
