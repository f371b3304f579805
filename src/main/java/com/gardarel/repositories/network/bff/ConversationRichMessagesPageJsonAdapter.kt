/*
 * Reads and writes ConversationRichMessagesPage as a JSON object with messages and cursor keys.
 * The messages value uses an adapter for List<RichMessage>, and cursor uses a String adapter. Both
 * adapters are requested from Moshi once, at construction. On read, unknown keys are skipped and
 * missing keys leave their field null.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.repositories.network.chat.RichMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConversationRichMessagesPageJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<ConversationRichMessagesPage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("messages", "cursor")

    /**
     * The parameterized type keeps RichMessage as the element type, so Moshi decodes each list
     * element with its RichMessage adapter.
     */
    private val nullableListOfRichMessageAdapter: JsonAdapter<List<RichMessage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RichMessage::class.java), emptySet(), "messages")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cursor")

    override fun fromJson(reader: JsonReader): ConversationRichMessagesPage? {
        reader.beginObject()
        var messages: List<RichMessage>? = null
        var cursor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> messages = nullableListOfRichMessageAdapter.fromJson(reader)
                1 -> cursor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ConversationRichMessagesPage(
            messages = messages,
            cursor = cursor
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationRichMessagesPage?) {
        if (value_ == null) {
            // Only a null page is rejected here; null messages or a null cursor are passed on to
            // the delegate adapters.
            throw NullPointerException(
                "value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("messages")
        nullableListOfRichMessageAdapter.toJson(writer, value_.messages)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 50) {
        append("GeneratedJsonAdapter(")
        append("ConversationRichMessagesPage")
        append(')')
    }
}
