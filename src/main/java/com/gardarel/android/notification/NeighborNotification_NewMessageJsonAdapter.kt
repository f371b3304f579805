/*
 * Reads and writes a NewMessage as a flat JSON object whose four keys map one-to-one onto its
 * properties. Reading collects each key into a nullable local, ignores keys it does not know, and
 * builds the object only once all four are present; writing emits the same keys in a fixed order.
 */
package com.gardarel.android.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborNotification_NewMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NeighborNotification.NewMessage>() {
    /**
     * The position in this list is the value selectName returns, so the when branches 0 to 3 must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "title", "body",
            "message_id")

    /**
     * Shared by both integer fields; the name argument only labels errors from the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "conversationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NeighborNotification.NewMessage").append(')') }

    override fun fromJson(reader: JsonReader): NeighborNotification.NewMessage {
        var conversationId: Int? = null
        var title: String? = null
        var body: String? = null
        var messageId: Int? = null
        reader.beginObject()
        // When this object arrives through the polymorphic adapter, its "type" key is one of the
        // unknown names and is skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, unlike an absent key, which
                // is only reported after the loop; a repeated key keeps its last value.
                0 -> conversationId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("conversationId", "conversation_id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "body", reader)
                3 -> messageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                        "message_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"Hi","body":"b","message_id":7} reaches here with conversationId still
        // null, so missingProperty is thrown naming both conversationId and conversation_id.
        return NeighborNotification.NewMessage(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId",
                    "conversation_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NeighborNotification.NewMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        intAdapter.toJson(writer, value_.conversationId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("message_id")
        intAdapter.toJson(writer, value_.messageId)
        writer.endObject()
    }
}
