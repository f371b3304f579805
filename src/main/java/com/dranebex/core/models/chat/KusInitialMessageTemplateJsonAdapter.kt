/*
 * Converts the initial message template, a JSON object with one required body string; extra keys
 * are ignored.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusInitialMessageTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<KusInitialMessageTemplate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "body")

    /**
     * 47 is 21 prefix characters plus 25 for the class name plus one parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("KusInitialMessageTemplate").append(')')
    }

    override fun fromJson(reader: JsonReader): KusInitialMessageTemplate {
        // Null until body is seen, and a duplicate body key keeps the last value.
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails immediately, before the rest of the object is read.
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the presence check, so that error is raised only after the
        // whole object has been consumed.
        reader.endObject()
        return KusInitialMessageTemplate(
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    /**
     * Always writes exactly one body key with a non-null string.
     */
    override fun toJson(writer: JsonWriter, value: KusInitialMessageTemplate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
