/*
 * Parses and writes the one-key envelope around ConversationMessagesRelevantInfo, handing the
 * inner object to whatever adapter moshi returns for that type. The relevant_info key is required
 * and may not be null; any other keys are skipped.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationMessagesRelevantInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConversationMessagesRelevantInfoResponse>() {
    private val options = JsonReader.Options.of("relevant_info")

    private val conversationMessagesRelevantInfoAdapter =
        moshi.adapter<ConversationMessagesRelevantInfo>(ConversationMessagesRelevantInfo::class.java, emptySet(), "relevantInfo")

    override fun fromJson(reader: JsonReader): ConversationMessagesRelevantInfoResponse {
        // Null here means the key has not been read yet; if it is still null after endObject, it
        // becomes the missingProperty error.
        var relevantInfo: ConversationMessagesRelevantInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected immediately; errors thrown by the inner adapter, such as
                // a missing other_users, are not caught here and pass straight to the caller.
                0 ->
                    relevantInfo =
                        conversationMessagesRelevantInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "relevantInfo",
                                "relevant_info",
                                reader,
                            )
            }
        }
        reader.endObject()
        return ConversationMessagesRelevantInfoResponse(
            relevantInfo = relevantInfo ?: throw Util.missingProperty("relevantInfo", "relevant_info", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConversationMessagesRelevantInfoResponse?,
    ) {
        // Only a non-null response can be written, and its inner object goes through the same
        // nested adapter used for reading.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relevant_info")
        conversationMessagesRelevantInfoAdapter.toJson(writer, value.relevantInfo)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ConversationMessagesRelevantInfoResponse)"
}
