/*
 * Converts StripeUpdateAction to and from a JSON object with the keys label and url, reading both
 * through one shared String adapter. fromJson gathers known keys into locals, skips all others,
 * and builds the object only after the closing brace.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class StripeUpdateActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StripeUpdateAction>() {
    /**
     * selectName yields 0 for label, 1 for url and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    override fun fromJson(reader: JsonReader): StripeUpdateAction {
        var label: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, while an absent key is only caught when the
                // object is built below; a repeated key keeps its last value.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name stays unread, so skipName must come before skipValue,
                    // which drops a value of any shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StripeUpdateAction(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripeUpdateAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact text length: 21 for the prefix, 18 for the type name, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StripeUpdateAction").append(')')
    }
}
