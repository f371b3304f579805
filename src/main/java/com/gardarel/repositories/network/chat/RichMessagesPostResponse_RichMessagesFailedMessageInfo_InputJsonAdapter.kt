/*
 * Reads and writes the Input of a failed entry as JSON. It enforces the one required property:
 * content must be present and non-null, while message_type may be absent or null.
 */
package com.gardarel.repositories.network.chat

import com.gardarel.repositories.network.chat.RichMessagesPostResponse.RichMessagesFailedMessageInfo.Input
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RichMessagesPostResponse_RichMessagesFailedMessageInfo_InputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Input>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "message_type")

    private val stringAdapter: JsonAdapter<String>

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        val emptySet: Set<Annotation> = emptySet()
        // Same String type as nullableStringAdapter. The non-null rule for content is applied by
        // fromJson, not by this adapter.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet, "content")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "messageType")
    }

    override fun fromJson(reader: JsonReader): Input? {
        reader.beginObject()
        var content: String? = null
        var messageType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit "content": null fails here at once, with an error naming the
                // property and the reader's path.
                0 -> content = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> messageType = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the whole object is read, so a missing content is only known now. For
        // example, {"content":"hi"} gives Input("hi", null), while {"message_type":"x"} throws
        // missingProperty.
        if (content != null) {
            return Input(content, messageType)
        }
        throw Util.missingProperty("content", "content", reader)
    }

    /**
     * Throws on a null Input. Otherwise content is always written, and message_type is written as
     * whatever the String delegate and writer make of its value.
     */
    override fun toJson(writer: JsonWriter, value_: Input?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.name("message_type")
        this.nullableStringAdapter.toJson(writer, value_.messageType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RichMessagesPostResponse.RichMessagesFailedMessageInfo.Input)"
    }
}
