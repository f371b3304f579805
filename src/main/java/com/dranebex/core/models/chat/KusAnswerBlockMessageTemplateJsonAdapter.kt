/*
 * Converts answer-block templates to and from JSON with three required fields. fromJson fills
 * nullable locals while it scans keys and builds the model only after endObject. A key that is
 * absent anywhere in the object therefore raises missingProperty at the end, while an explicit
 * JSON null raises unexpectedNull as soon as it is read. The template type passed to
 * MessageTemplate is neither read nor written here; it comes from the constructor.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KusAnswerBlockMessageTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<KusAnswerBlockMessageTemplate>() {
    /**
     * Indices 0, 1 and 2 map to body, actions and followupText in the when below, so this order
     * and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "actions", "followupText")

    /**
     * Shared by body and followupText, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "body")

    /**
     * Built from a parameterized List type, so each element is decoded by the adapter Moshi
     * resolves for KusMessageAction.
     */
    private val listAdapter: JsonAdapter<List<KusMessageAction>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        KusMessageAction::class.java), emptySet(), "actions")

    /**
     * 51 is 21 prefix characters, 29 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("KusAnswerBlockMessageTemplate").append(')')
    }

    override fun fromJson(reader: JsonReader): KusAnswerBlockMessageTemplate {
        var body: String? = null
        var actions: List<KusMessageAction>? = null
        var followupText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                        reader)
                1 -> actions = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                        "actions", reader)
                2 -> followupText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("followupText", "followupText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusAnswerBlockMessageTemplate(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
            followupText = followupText ?: throw Util.missingProperty("followupText", "followupText",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusAnswerBlockMessageTemplate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("actions")
        listAdapter.toJson(writer, value.actions)
        writer.name("followupText")
        stringAdapter.toJson(writer, value.followupText)
        writer.endObject()
    }
}
