/*
 * Converts StripeUpdateRequirement to and from a JSON object with the keys action, body and title.
 * The nested action goes through the StripeUpdateAction adapter that Moshi supplies, while body
 * and title share one String adapter. Keys may come in any order, and reading fails for a missing
 * or null body or title but not for action.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class StripeUpdateRequirementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StripeUpdateRequirement>() {
    /**
     * Indexes 0, 1 and 2 follow this key order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "body", "title")

    private val nullableStripeUpdateActionAdapter: JsonAdapter<StripeUpdateAction?> =
            moshi.adapter(StripeUpdateAction::class.java, emptySet(), "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "body")

    override fun fromJson(reader: JsonReader): StripeUpdateRequirement {
        var action: StripeUpdateAction? = null
        var body: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so an absent key or a null result from the nested
                // adapter leaves action null.
                0 -> action = nullableStripeUpdateActionAdapter.fromJson(reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                        reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is not consumed, so it is skipped before its value,
                    // nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StripeUpdateRequirement(
            action = action,
            body = body ?: throw Util.missingProperty("body", "body", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripeUpdateRequirement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        // The action key is written even when action is null, leaving null handling to the nested
        // adapter.
        nullableStripeUpdateActionAdapter.toJson(writer, value_.action)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 for the prefix, 23 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StripeUpdateRequirement").append(')')
    }
}
