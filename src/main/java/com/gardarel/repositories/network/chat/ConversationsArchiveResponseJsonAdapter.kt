/*
 * Maps ConversationsArchiveResponse to and from JSON, requiring both the id list and the boolean
 * flag. fromJson reads known keys into nullable locals and skips the rest. After endObject, any
 * absent key becomes a missingProperty error; a key present with null fails earlier through
 * unexpectedNull. toJson writes both keys in declaration order.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ConversationsArchiveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationsArchiveResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("archived_conversation_ids", "some_conversations_not_archived")

    /**
     * The list type is built as List<Integer> with boxed elements, since a generic type argument
     * cannot be the primitive int; Moshi resolves a collection adapter for it.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "archivedConversationIds")

    /**
     * The primitive Boolean type, so a JSON null is not accepted as a flag value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "someConversationsNotArchived")

    /**
     * 50 = 21 for "GeneratedJsonAdapter(" + 28 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ConversationsArchiveResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationsArchiveResponse {
        var archivedConversationIds: List<Int>? = null
        var someConversationsNotArchived: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; only a null or absent array
                // fails.
                0 -> archivedConversationIds = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("archivedConversationIds", "archived_conversation_ids", reader)
                1 -> someConversationsNotArchived = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("someConversationsNotArchived",
                                "some_conversations_not_archived", reader)
            }
        }
        reader.endObject()
        // For example, {"archived_conversation_ids":[3,4]} without the flag throws missingProperty
        // for someConversationsNotArchived once the object ends.
        return ConversationsArchiveResponse(
            archivedConversationIds = archivedConversationIds ?: throw Util.missingProperty("archivedConversationIds",
                    "archived_conversation_ids", reader),
            someConversationsNotArchived = someConversationsNotArchived ?: throw
                        Util.missingProperty("someConversationsNotArchived", "some_conversations_not_archived", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationsArchiveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("archived_conversation_ids")
        listOfIntAdapter.toJson(writer, value_.archivedConversationIds)
        writer.name("some_conversations_not_archived")
        booleanAdapter.toJson(writer, value_.someConversationsNotArchived)
        writer.endObject()
    }
}
