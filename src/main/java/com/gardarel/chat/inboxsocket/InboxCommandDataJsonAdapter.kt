/*
 * Converts InboxCommandData to and from JSON by streaming over the object's keys. fromJson matches
 * each key against a fixed option list and hands the value to a String or Int adapter taken from
 * the Moshi instance. It skips unknown keys and throws if either field is null or missing. toJson
 * writes both fields in a fixed order and rejects a null value.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InboxCommandDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxCommandData>() {
    /**
     * The index of each name here is what selectName returns below: 0 is action and 1 is
     * conversation_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "conversation_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "action")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "conversationId")

    override fun toString(): String = "GeneratedJsonAdapter(InboxCommandData)"

    override fun fromJson(reader: JsonReader): InboxCommandData {
        reader.beginObject()
        var action: String? = null
        var conversationId: Int? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, so extra fields such as a future key
            // are skipped rather than failing the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                }
                1 ->
                    conversationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId", "conversation_id", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object is consumed, so a key given after
        // an unknown one is still found.
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        if (conversationId == null) {
            throw Util.missingProperty("conversationId", "conversation_id", reader)
        }
        return InboxCommandData(
            action = action,
            conversationId = conversationId
        )
    }

    override fun toJson(writer: JsonWriter, value: InboxCommandData?) {
        // The adapter is not null-safe on its own, so writing a null value throws instead of
        // producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("conversation_id")
        intAdapter.toJson(writer, value.conversationId)
        writer.endObject()
    }
}
