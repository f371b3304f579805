/*
 * Converts the outer socket envelope, InboxSocketMessageWrapper, with the keys message, type and
 * identifier. The message value goes to the InboxSocketMessage adapter resolved from Moshi, which
 * in turn reads any read receipt, so one fromJson call here parses the whole nested payload. All
 * three properties are nullable with no defaults, so an absent key and a JSON null both end as
 * null and no mask is needed.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InboxSocketMessageWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxSocketMessageWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "type", "identifier")

    private val nullableInboxSocketMessageAdapter: JsonAdapter<InboxSocketMessage?> =
        moshi.adapter<InboxSocketMessage?>(InboxSocketMessage::class.java, emptySet(),
            "socketMessage")

    /**
     * One adapter is shared by type and identifier.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "type")

    public override fun fromJson(reader: JsonReader): InboxSocketMessageWrapper {
        var socketMessage: InboxSocketMessage? = null
        var type: String? = null
        var identifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch lets the nested adapter consume the current value, so the reader is
                // past it before the next name is selected.
                0 -> socketMessage = nullableInboxSocketMessageAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> identifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Names other than the three listed are consumed and discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null here, and no missing-property error is raised.
        return InboxSocketMessageWrapper(
            socketMessage = socketMessage,
            type = type,
            identifier = identifier,
        )
    }

    /**
     * All three names are written even when values are null; whether those pairs appear is left to
     * the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: InboxSocketMessageWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableInboxSocketMessageAdapter.toJson(writer, value.socketMessage)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.endObject()
    }

    /**
     * Capacity 47 is the label length: 21 + 25 + 1 characters.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("InboxSocketMessageWrapper").append(')') }
}
