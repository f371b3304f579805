/*
 * Converts NetworkMessageUpdateBody to and from JSON with Moshi. fromJson reads keys in any order
 * into nullable locals, routing each by its index in options. It builds the object only after the
 * closing brace and throws if a required key was absent. Value adapters are fetched once from the
 * Moshi instance at construction and shared by fields of the same type. toJson writes all nine
 * keys in a fixed order.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkMessageUpdateBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkMessageUpdateBody>() {
  /**
   * This key order must match the indices in fromJson's branches: selectName returns 0 for id
   * through 8 for message_type, so reordering this list alone sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "conversation_id",
      "user_id", "deleted", "created_at", "updated_at", "metadata", "message_type")

  /**
   * Shared by id, conversationId and userId, just as stringAdapter serves content, createdAt and
   * updatedAt.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "deleted")

  private val nullableNetworkMessageMetadataAdapter: JsonAdapter<NetworkMessageMetadata?> =
      moshi.adapter(NetworkMessageMetadata::class.java, emptySet(), "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageType")

  /**
   * The capacity 46 is the exact result length: 21 characters of prefix, 24 of class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkMessageUpdateBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkMessageUpdateBody {
      var id: Int? = null
      var content: String? = null
      var conversationId: Int? = null
      var userId: Int? = null
      var deleted: Boolean? = null
      var createdAt: String? = null
      var updatedAt: String? = null
      var metadata: NetworkMessageMetadata? = null
      var messageType: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit JSON null for a non-null property throws here, and a repeated key
              // overwrites the earlier value.
              0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                  "content", reader)
              2 -> conversationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                  "conversation_id", reader)
              3 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                  "user_id", reader)
              4 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
                  "deleted", reader)
              5 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                  "created_at", reader)
              6 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                  "updated_at", reader)
              // Because the locals start as null, an explicit null and a missing key both leave
              // these two properties null.
              7 -> metadata = nullableNetworkMessageMetadataAdapter.fromJson(reader)
              8 -> messageType = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // The unknown name and its value must both be consumed so the reader stands at
                  // the next name, and a nested object or array is skipped whole.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Required properties are checked only after the whole object is read, so one missing key
      // throws even when every other key is valid.
      return NetworkMessageUpdateBody(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          content = content ?: throw Util.missingProperty("content", "content", reader),
          conversationId = conversationId ?: throw Util.missingProperty("conversationId",
              "conversation_id", reader),
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          metadata = metadata,
          messageType = messageType,
      )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkMessageUpdateBody?) {
      if (value_ == null) {
          // Null input is rejected; to write null, callers must use the nullSafe wrapper named in
          // the message.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("content")
      stringAdapter.toJson(writer, value_.content)
      writer.name("conversation_id")
      intAdapter.toJson(writer, value_.conversationId)
      writer.name("user_id")
      intAdapter.toJson(writer, value_.userId)
      writer.name("deleted")
      booleanAdapter.toJson(writer, value_.deleted)
      writer.name("created_at")
      stringAdapter.toJson(writer, value_.createdAt)
      writer.name("updated_at")
      stringAdapter.toJson(writer, value_.updatedAt)
      writer.name("metadata")
      // Null metadata or messageType is written as JSON null, or dropped along with its name,
      // depending on the writer's serializeNulls setting.
      nullableNetworkMessageMetadataAdapter.toJson(writer, value_.metadata)
      writer.name("message_type")
      nullableStringAdapter.toJson(writer, value_.messageType)
      writer.endObject()
  }
}
