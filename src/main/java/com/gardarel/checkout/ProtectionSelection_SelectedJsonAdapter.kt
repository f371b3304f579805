/*
 * Reads and writes ProtectionSelection.Selected as a JSON object with policyId, deadlineString and
 * selectedQuote keys. String and quote values go through adapters obtained from the Moshi
 * instance. Reading matches names against a prebuilt options table and skips unknown keys. An
 * explicit null is rejected as soon as it is read, and an absent field is reported only after the
 * whole object has been consumed.
 */
package com.gardarel.checkout

import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProtectionSelection_SelectedJsonAdapter(moshi: Moshi) : JsonAdapter<ProtectionSelection.Selected>() {
    /**
     * selectName returns 0, 1 or 2 in this order, and the when branches below depend on it.
     */
    private val options = JsonReader.Options.of("policyId", "deadlineString", "selectedQuote")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "policyId")
    private val protectionPlanQuoteAdapter: JsonAdapter<ProtectionPlanQuote> = moshi.adapter(
        ProtectionPlanQuote::class.java,
        emptySet(),
        "selectedQuote"
    )

    override fun toString() = "GeneratedJsonAdapter(ProtectionSelection.Selected)"

    override fun fromJson(reader: JsonReader): ProtectionSelection.Selected {
        var policyId: String? = null
        var deadlineString: String? = null
        var selectedQuote: ProtectionPlanQuote? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A return of -1 marks an unknown key; both the name and the value are
                    // skipped, so extra fields are ignored.
                    reader.skipName(); reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> policyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "policyId", "policyId", reader
                )

                1 -> deadlineString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deadlineString", "deadlineString", reader
                )

                2 -> selectedQuote = protectionPlanQuoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "selectedQuote", "selectedQuote", reader
                )
            }
        }
        reader.endObject()
        // Missing keys throw here, after endObject. For example, an object holding only policyId
        // fails on deadlineString first.
        return ProtectionSelection.Selected(
            policyId = policyId ?: throw Util.missingProperty("policyId", "policyId", reader),
            deadlineString = deadlineString ?: throw Util.missingProperty(
                "deadlineString", "deadlineString", reader
            ),
            selectedQuote = selectedQuote ?: throw Util.missingProperty(
                "selectedQuote", "selectedQuote", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProtectionSelection.Selected?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("policyId")
        stringAdapter.toJson(writer, value_.policyId)
        writer.name("deadlineString")
        stringAdapter.toJson(writer, value_.deadlineString)
        writer.name("selectedQuote")
        protectionPlanQuoteAdapter.toJson(writer, value_.selectedQuote)
        writer.endObject()
    }
}
