/*
 * Converts StripeUpdateRequirementResponse to and from a JSON object whose only recognised key,
 * notification, maps to the requirement property. Reading skips every other key and does not
 * itself fail on a missing or null notification, which leaves requirement null. Writing always
 * emits the notification key.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StripeUpdateRequirementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StripeUpdateRequirementResponse>() {
    /**
     * The JSON key notification, used here and in toJson, differs from the property name
     * requirement, so both places must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notification")

    private val nullableStripeUpdateRequirementAdapter: JsonAdapter<StripeUpdateRequirement?> =
            moshi.adapter(StripeUpdateRequirement::class.java, emptySet(), "requirement")

    override fun fromJson(reader: JsonReader): StripeUpdateRequirementResponse {
        var requirement: StripeUpdateRequirement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requirement = nullableStripeUpdateRequirementAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no notification key, for example an empty object {}, this yields a response whose
        // requirement is null.
        return StripeUpdateRequirementResponse(
            requirement = requirement
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripeUpdateRequirementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification")
        nullableStripeUpdateRequirementAdapter.toJson(writer, value_.requirement)
        writer.endObject()
    }

    /**
     * Capacity 53 is 21 for the prefix, 31 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("StripeUpdateRequirementResponse").append(')')
    }
}
