/*
 * Reads and writes PostMessageResponseBody.FailedMessageInfo.Input as a JSON object with the keys
 * content, message_type and metadata. content is required and must not be null. message_type and
 * metadata accept any JSON value, including null, and may be absent. One untyped adapter serves
 * both of these loose fields, so their Kotlin values take whatever shape Moshi's Any adapter
 * produces.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostMessageResponseBody_FailedMessageInfo_InputJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostMessageResponseBody.FailedMessageInfo.Input>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("content", "message_type", "metadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * For Any, Moshi produces maps, lists, strings, doubles, booleans or null, so a JSON number such
   * as 3 reads back as 3.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "messageType")

  override fun toString(): String =
      "GeneratedJsonAdapter(PostMessageResponseBody.FailedMessageInfo.Input)"

  override fun fromJson(reader: JsonReader):
      PostMessageResponseBody.FailedMessageInfo.Input {
    var content: String? = null
    var messageType: Any? = null
    var metadata: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        // There is no null check here, so an explicit null and an absent key both leave
        // messageType null; the same holds for metadata below.
        1 -> messageType = nullableAnyAdapter.fromJson(reader)
        2 -> metadata = nullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only content can make construction throw; the two untyped fields pass through exactly as
    // they were read.
    return PostMessageResponseBody.FailedMessageInfo.Input(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        messageType = messageType,
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostMessageResponseBody.FailedMessageInfo.Input?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("message_type")
    // Writing goes back through the same untyped adapter, so whatever map or list was read is
    // written back as the matching JSON structure.
    nullableAnyAdapter.toJson(writer, value_.messageType)
    writer.name("metadata")
    nullableAnyAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
