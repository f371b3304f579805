/*
 * Reads and writes ReferralEmailFeedback as an object with the keys email and error, both handled
 * by one shared nullable String adapter. Since both fields accept null, no key is required: an
 * empty object yields two null fields, and unknown keys are skipped.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ReferralEmailFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralEmailFeedback>() {
    private val options = JsonReader.Options.of("email", "error")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ReferralEmailFeedback {
        var email: String? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each match overwrites its local, so if a key repeats, the last value wins.
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // An unmatched key is skipped name and value together, so one unknown entry
                    // cannot shift what the following keys are read as.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralEmailFeedback(
                email = email,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralEmailFeedback?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        // Both keys are written even when null; whether a null is emitted or the key is dropped
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ReferralEmailFeedback)") }
}
