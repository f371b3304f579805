/*
 * Converts MultipleMessagesCreateRequest to and from JSON by walking a JsonReader or JsonWriter by
 * hand. The adapters for each field are resolved once, from the Moshi instance, when this class is
 * built. Reading gathers each known key into a nullable local and then builds the request. An
 * absent `include_raw` or `client` gets the same default the data class declares. Writing emits
 * all three keys in a fixed order.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultipleMessagesCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MultipleMessagesCreateRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is messages, 1 is include_raw
   * and 2 is client.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages", "include_raw", "client")

  private val listOfConversationRequestAdapter: JsonAdapter<List<ConversationRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConversationRequest::class.java),
      emptySet(), "messages")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "includeRaw")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client")

  override fun toString(): String = "GeneratedJsonAdapter(MultipleMessagesCreateRequest)"

  override fun fromJson(reader: JsonReader): MultipleMessagesCreateRequest {
    var messages: List<ConversationRequest>? = null
    var includeRaw: Boolean? = null
    var client: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any known key throws rather than falling back to a default;
        // only a key that is absent gets a default.
        0 -> messages = listOfConversationRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messages", "messages", reader)
        1 -> includeRaw = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("includeRaw", "include_raw", reader)
        2 -> client = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client", "client", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"messages":[]} yields includeRaw true and client "android", while an object
    // without messages throws a missing-property error.
    return MultipleMessagesCreateRequest(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        includeRaw = includeRaw ?: true,
        client = client ?: "android"
    )
  }

  override fun toJson(writer: JsonWriter, value: MultipleMessagesCreateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when it holds its default value, so the output always carries
    // include_raw and client.
    writer.beginObject()
    writer.name("messages")
    listOfConversationRequestAdapter.toJson(writer, value.messages)
    writer.name("include_raw")
    booleanAdapter.toJson(writer, value.includeRaw)
    writer.name("client")
    stringAdapter.toJson(writer, value.client)
    writer.endObject()
  }
}
