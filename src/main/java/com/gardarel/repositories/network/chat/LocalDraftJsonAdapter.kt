/*
 * Serializes LocalDraft to and from JSON, with conversation_id and text both required and
 * non-null. Unknown keys are skipped. A null value fails as soon as it is read, and an absent key
 * fails only after the object is closed.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalDraftJsonAdapter(moshi: Moshi) : JsonAdapter<LocalDraft>() {

    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "conversationId")

    /**
     * Empty or whitespace-only text passes here; blankness matters only later, in
     * LocalDraft.isEmpty.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * 32 = 21 for "GeneratedJsonAdapter(" + 10 for "LocalDraft" + 1 for ')'.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LocalDraft").append(')')
    }

    override fun fromJson(reader: JsonReader): LocalDraft {
        var conversationId: Int? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> conversationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                        "conversation_id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        // For example, {"conversation_id":12,"text":""} builds a draft whose preview() is null,
        // while {"text":"hi"} throws missingProperty for conversationId.
        return LocalDraft(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId",
                    "conversation_id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalDraft?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both keys in a fixed order, so a stored draft reads back through fromJson
        // unchanged.
        writer.beginObject()
        writer.name("conversation_id")
        intAdapter.toJson(writer, value_.conversationId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
