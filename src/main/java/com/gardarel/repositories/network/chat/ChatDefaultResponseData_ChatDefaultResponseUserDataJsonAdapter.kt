/*
 * Reads and writes the per-user part of a chat default response. user_id is required and must not
 * be null, while default_response may be absent or null. Unknown keys are skipped, and a missing
 * user_id is detected only after the object is fully read.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatDefaultResponseData_ChatDefaultResponseUserDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatDefaultResponseData.ChatDefaultResponseUserData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "default_response")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultResponse")

    /**
     * 73 = 21 for "GeneratedJsonAdapter(" + 51 for the nested type name + 1 for ')'.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("ChatDefaultResponseData.ChatDefaultResponseUserData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ChatDefaultResponseData.ChatDefaultResponseUserData {
        var userId: Int? = null
        var defaultResponse: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                // No null check here, so both a JSON null and an absent key leave defaultResponse
                // null.
                1 -> defaultResponse = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"user_id":7} yields userId 7 and defaultResponse null, while
        // {"default_response":"Hi"} throws missingProperty for userId.
        return ChatDefaultResponseData.ChatDefaultResponseUserData(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            defaultResponse = defaultResponse
        )
    }

    override fun toJson(writer: JsonWriter,
        value_: ChatDefaultResponseData.ChatDefaultResponseUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written; a null defaultResponse goes to the nullable adapter and is
        // kept or dropped according to the writer's null setting.
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("default_response")
        nullableStringAdapter.toJson(writer, value_.defaultResponse)
        writer.endObject()
    }
}
