/*
 * Converts SingleRichMessagePostBody to and from a JSON object, mapping property names to the
 * snake_case keys listed in options. Each field is read into a nullable local, and the constructor
 * is called after endObject. Required fields are therefore checked twice: an explicit null throws
 * at once, and an absent key throws after the whole object is read. Optional fields accept both
 * null and absence.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleRichMessagePostBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SingleRichMessagePostBody>() {
    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson use those same indices, so reordering here means renumbering there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "user_id",
        "message_type",
        "client_reference_id",
        "metadata"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "content"
    )

    /**
     * The last argument is the property name that Moshi can cite in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "senderId"
    )

    /**
     * Shared by message_type and client_reference_id, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "messageType"
    )

    private val nullableRichMessageMetadataAdapter: JsonAdapter<RichMessageMetadata?> = moshi.adapter(
        RichMessageMetadata::class.java, emptySet(), "metadata"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SingleRichMessagePostBody)"

    override fun fromJson(reader: JsonReader): SingleRichMessagePostBody {
        var content: String? = null
        var senderId: Int? = null
        var messageType: String? = null
        var clientReferenceId: String? = null
        var metadata: RichMessageMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws through unexpectedNull, which reports both the
                    // Kotlin name and the JSON key.
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull(
                            "content",
                            "content",
                            reader
                        )
                    }
                }

                1 -> {
                    // The two names differ, senderId in Kotlin and user_id in JSON, and both are
                    // passed so errors can mention either.
                    senderId = intAdapter.fromJson(reader)
                    if (senderId == null) {
                        throw Util.unexpectedNull(
                            "senderId",
                            "user_id",
                            reader
                        )
                    }
                }

                2 -> messageType = nullableStringAdapter.fromJson(reader)
                3 -> clientReferenceId = nullableStringAdapter.fromJson(reader)
                4 -> metadata = nullableRichMessageMetadataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Reached only after every key was read, so a required field that is still null was never
        // present and missingProperty is thrown. Example: {"content":"hi"} fails on senderId.
        return SingleRichMessagePostBody(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            senderId = senderId ?: throw Util.missingProperty("senderId", "user_id", reader),
            messageType = messageType,
            clientReferenceId = clientReferenceId,
            metadata = metadata
        )
    }

    override fun toJson(writer: JsonWriter, value: SingleRichMessagePostBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys in a fixed order; nullable values are handed to their adapters as
        // null.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("user_id")
        intAdapter.toJson(writer, value.senderId)
        writer.name("message_type")
        nullableStringAdapter.toJson(writer, value.messageType)
        writer.name("client_reference_id")
        nullableStringAdapter.toJson(writer, value.clientReferenceId)
        writer.name("metadata")
        nullableRichMessageMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
