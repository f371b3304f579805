/*
 * Reads and writes ReferralBountyPayment as a JSON object with the single integer key
 * total_bounties, using one Int adapter taken from Moshi. When reading, the key must be present
 * and non-null, and any other key is skipped.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ReferralBountyPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralBountyPayment>() {
    private val options = JsonReader.Options.of("total_bounties")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "totalBountyPay")

    override fun fromJson(reader: JsonReader): ReferralBountyPayment {
        // Null here means the key has not been seen yet; if it is still null after the loop,
        // missingProperty is thrown.
        var totalBountyPay: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under total_bounties fails at once with unexpectedNull rather than
                // defaulting to zero. For example, {"total_bounties": null} throws here, while {}
                // throws missingProperty after the loop.
                0 -> totalBountyPay = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "totalBountyPay",
                        "total_bounties",
                        reader
                )
                -1 -> {
                    // An unmatched key is skipped name and value together, so the next hasNext
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralBountyPayment(
                totalBountyPay = totalBountyPay ?: throw missingProperty(
                        "totalBountyPay", "total_bounties", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralBountyPayment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total_bounties")
        intAdapter.toJson(writer, value.totalBountyPay)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ReferralBountyPayment)") }
}
