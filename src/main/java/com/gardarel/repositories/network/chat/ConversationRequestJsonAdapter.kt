/*
 * Converts ConversationRequest to and from a JSON object whose snake_case keys map to camelCase
 * properties, such as user_id to senderId. content, user_id and is_inquiry_companion_msg are
 * required; message_type and metadata may be null or absent; client may be absent, and then its
 * Kotlin default is used. fromJson records in a bitmask whether client was read. It then calls the
 * plain constructor or a cached reflective default-argument constructor. toJson writes through
 * shared adapters plus the JsonIntWriter and JsonBooleanWriter helpers.
 */
package com.gardarel.repositories.network.chat

import com.gardarel.repositories.network.NetworkMessageMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import messaging.JsonIntWriter
import app.models.JsonBooleanWriter
import java.lang.reflect.Constructor

public class ConversationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationRequest>() {
  /**
   * Holds the default-argument constructor, looked up on the first object read without client and
   * reused afterwards. It is volatile so that a reference stored by one thread is visible to
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("content",
      "user_id", "message_type", "metadata", "is_inquiry_companion_msg", "client")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "senderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageType")

  private val nullableNetworkMessageMetadataAdapter:
      JsonAdapter<NetworkMessageMetadata?> = moshi.adapter(NetworkMessageMetadata::class.java,
      emptySet(), "metadata")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isInquiryCompanionMessage")

  public override fun fromJson(reader: JsonReader): ConversationRequest {
    var content: kotlin.String? = null
    var senderId: kotlin.Int? = null
    var messageType: kotlin.String? = null
    var metadata: NetworkMessageMetadata? = null
    var isInquiryCompanionMessage: kotlin.Boolean? = null
    var client: kotlin.String? = null
    // Bitmask of parameters that should take their defaults. All bits start set, and bit 0x20
    // (value 32) stands for client, the sixth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> senderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
            "user_id", reader)
        // messageType and metadata accept JSON null and have no mask bit, so an absent key simply
        // passes null.
        2 -> {
          messageType = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          metadata = nullableNetworkMessageMetadataAdapter.fromJson(reader)
        }
        4 -> isInquiryCompanionMessage = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isInquiryCompanionMessage", "is_inquiry_companion_msg",
            reader)
        5 -> {
          client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client",
            reader)
          // $mask is clear, our value must be present
          mask0 = mask0 and 0x0000000000000020.inv().toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -33 means client was read, so every argument is known and the plain constructor is called.
    // The cast cannot fail, because the bit is cleared only after a non-null assignment. Any other
    // value, here only -1, means client was absent.
    if (mask0 == -33) {
      return ConversationRequest(
          content = content ?: throw Util.missingProperty("content", "content", reader),
          senderId = senderId ?: throw Util.missingProperty("senderId", "user_id", reader),
          messageType = messageType,
          metadata = metadata,
          isInquiryCompanionMessage = isInquiryCompanionMessage ?: throw
              Util.missingProperty("isInquiryCompanionMessage", "is_inquiry_companion_msg", reader),
          client = client as String
      )
    } else {
      // This constructor takes the six properties plus an int mask and a marker argument. Passing
      // mask0 with bit 0x20 set makes it use client's default, and the trailing null fills the
      // marker slot. Example: {"content":"hi","user_id":7,"is_inquiry_companion_msg":false} leaves
      // mask0 at -1 and takes this path.
      @Suppress("UNCHECKED_CAST", "RESTRICTED_API")
      val localConstructor: Constructor<ConversationRequest> = this.constructorRef ?:
          ConversationRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, NetworkMessageMetadata::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          content ?: throw Util.missingProperty("content", "content", reader),
          senderId ?: throw Util.missingProperty("senderId", "user_id", reader),
          messageType,
          metadata,
          isInquiryCompanionMessage ?: throw Util.missingProperty("isInquiryCompanionMessage",
              "is_inquiry_companion_msg", reader),
          client,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConversationRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("user_id")
    JsonIntWriter.writeIntField(value_.senderId, intAdapter, writer, "message_type")
    nullableStringAdapter.toJson(writer, value_.messageType)
    writer.name("metadata")
    nullableNetworkMessageMetadataAdapter.toJson(writer, value_.metadata)
    writer.name("is_inquiry_companion_msg")
    JsonBooleanWriter.writeBooleanField(value_.isInquiryCompanionMessage, booleanAdapter, writer,
        "client")
    stringAdapter.toJson(writer, value_.client)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ConversationRequest").append(')') }
}
