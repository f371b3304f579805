/*
 * Reads and writes ChatCommandIdentifier as JSON for Moshi. fromJson matches each key to an option
 * index and stores the value in a nullable local. It rejects explicit nulls, skips unknown keys,
 * then builds the object, throwing when a required field never appeared. toJson writes all five
 * keys in a fixed order and rejects a null value.
 */
package com.gardarel.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChatCommandIdentifierJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatCommandIdentifier>() {
  /**
   * Indices 0 to 4 here match the when branches in fromJson, so reordering this list means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "conversation_id",
      "accessToken", "uid", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channel")

  /**
   * One int adapter serves both conversationId and version.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "conversationId")

  override fun toString(): String = "GeneratedJsonAdapter(ChatCommandIdentifier)"

  override fun fromJson(reader: JsonReader): ChatCommandIdentifier {
    // Null means the key was not seen yet. A duplicate key overwrites the earlier value, so the
    // last one wins.
    var channel: String? = null
    var conversationId: Int? = null
    var accessToken: String? = null
    var uid: String? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)

        1 -> conversationId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("conversationId", "conversation_id", reader)

        2 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)

        3 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        // An explicit null version throws. Only a missing key falls back to 3 below.
        4 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested objects or arrays, so parsing continues at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"channel":"c","conversation_id":5,"accessToken":"t","uid":"u"} gives version
    // 3, while the same object without "uid" throws missingProperty.
    return ChatCommandIdentifier(
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversation_id", reader),
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        version = version ?: 3
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatCommandIdentifier?) {
    // Nullable values must go through nullSafe(), which handles null before this method is called.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    stringAdapter.toJson(writer, value.channel)
    writer.name("conversation_id")
    intAdapter.toJson(writer, value.conversationId)
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
