/*
 * Reads and writes ChatDefaultResponseData as JSON, requiring conversation_id, sender and
 * recipient to be present and non-null. fromJson collects each known key into a nullable local and
 * checks for absent keys only after the whole object is consumed. toJson writes the three keys in
 * a fixed order.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatDefaultResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatDefaultResponseData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "sender", "recipient")

    /**
     * The primitive Int type, so a JSON null is rejected rather than read as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "conversationId")

    /**
     * One adapter serves both sender and recipient, as they share a type.
     */
    private val chatDefaultResponseUserDataAdapter: JsonAdapter<ChatDefaultResponseData.ChatDefaultResponseUserData> =
            moshi.adapter(ChatDefaultResponseData.ChatDefaultResponseUserData::class.java,
                    emptySet(), "sender")

    /**
     * 45 = 21 for "GeneratedJsonAdapter(" + 23 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChatDefaultResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatDefaultResponseData {
        var conversationId: Int? = null
        var sender: ChatDefaultResponseData.ChatDefaultResponseUserData? = null
        var recipient: ChatDefaultResponseData.ChatDefaultResponseUserData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a null value fails here, naming both the Kotlin property and
                // the JSON key.
                0 -> conversationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                        "conversation_id", reader)
                1 -> sender = chatDefaultResponseUserDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sender", "sender", reader)
                2 -> recipient = chatDefaultResponseUserDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipient", "recipient", reader)
            }
        }
        reader.endObject()
        // Keys never seen are still null and fail here through missingProperty, a different error
        // from the present-but-null case above. For example, {"conversation_id":5,"sender":{...}}
        // fails on recipient.
        return ChatDefaultResponseData(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId",
                    "conversation_id", reader),
            sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
            recipient = recipient ?: throw Util.missingProperty("recipient", "recipient", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatDefaultResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        intAdapter.toJson(writer, value_.conversationId)
        writer.name("sender")
        chatDefaultResponseUserDataAdapter.toJson(writer, value_.sender)
        writer.name("recipient")
        chatDefaultResponseUserDataAdapter.toJson(writer, value_.recipient)
        writer.endObject()
    }
}
