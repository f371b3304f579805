/*
 * Converts NetworkMessage to and from JSON for Moshi, matching each wire key to one constructor
 * argument. fromJson collects values into local nullable slots and builds the message only after
 * the object closes, so the order of keys in the input does not matter. Seven fields are required
 * and fail on absence or on an explicit null, while metadata and message_type may be missing or
 * null. toJson writes all nine keys in one fixed order.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantExplicitType")
public class NetworkMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMessage>() {
  /**
   * The position of each name here is its branch number in the when of fromJson, so reordering
   * this list without renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "conversation_id", "user_id",
      "deleted", "created_at", "updated_at", "metadata", "message_type")

  /**
   * One Int adapter serves id, conversation_id and user_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "deleted")

  /**
   * Typed to allow null, so values read through it are stored as they are, whereas every read
   * through stringAdapter is followed by a null check that throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "metadataString")

  public override fun fromJson(reader: JsonReader): NetworkMessage {
    // Each slot stays null until its key is seen, and a repeated key overwrites the earlier value,
    // so the last occurrence wins.
    var id: Int? = null
    var content: String? = null
    var conversationId: Int? = null
    var userId: Int? = null
    var deleted: Boolean? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var metadataString: String? = null
    var messageType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options come back as -1 and are skipped together with their value, so
          // extra fields from the server are tolerated.
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null fails here with unexpectedNull, which is distinct
        // from the missingProperty error raised after the loop for a key that never appeared.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        2 -> conversationId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("conversationId", "conversation_id", reader)
        3 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        4 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
            "deleted", reader)
        5 -> createdAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "created_at", reader)
        6 -> updatedAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updatedAt", "updated_at", reader)
        // Kept as the raw string; it is parsed into NetworkMessageMetadata only later, when
        // NetworkMessage.metadata is read.
        7 -> metadataString = nullableStringAdapter.fromJson(reader)
        8 -> messageType = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required slot that is still null was never in the object, so a payload lacking only
    // user_id fails on userId.
    return NetworkMessage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversation_id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        metadataString = metadataString,
        messageType = messageType
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkMessage?) {
    // Only non-null messages are written; a caller that must write null has to wrap the adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("conversation_id")
    intAdapter.toJson(writer, value.conversationId)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value.deleted)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    // Metadata is written back as the same string, not as a nested object, so a round trip keeps
    // the encoding the server sent.
    writer.name("metadata")
    nullableStringAdapter.toJson(writer, value.metadataString)
    writer.name("message_type")
    nullableStringAdapter.toJson(writer, value.messageType)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkMessage)"
}
