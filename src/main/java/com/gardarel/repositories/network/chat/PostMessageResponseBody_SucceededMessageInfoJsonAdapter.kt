/*
 * Maps PostMessageResponseBody.SucceededMessageInfo to and from a JSON object that holds a single
 * raw_message key. The value of that key is handled by the NetworkMessage adapter obtained from
 * the Moshi instance. The field is optional in both directions, and any other keys are skipped
 * when reading.
 */
package com.gardarel.repositories.network.chat

import com.gardarel.repositories.network.NetworkMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PostMessageResponseBody_SucceededMessageInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostMessageResponseBody.SucceededMessageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("raw_message")

  private val nullableNetworkMessageAdapter: JsonAdapter<NetworkMessage?> =
      moshi.adapter(NetworkMessage::class.java, emptySet(), "rawMessage")

  override fun toString(): String =
      "GeneratedJsonAdapter(PostMessageResponseBody.SucceededMessageInfo)"

  override fun fromJson(reader: JsonReader):
      PostMessageResponseBody.SucceededMessageInfo {
    var rawMessage: NetworkMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so {"raw_message":null} and {} both give rawMessage == null.
        0 -> rawMessage = nullableNetworkMessageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction cannot fail on a missing field, because the only property is nullable.
    return PostMessageResponseBody.SucceededMessageInfo(
        rawMessage = rawMessage
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostMessageResponseBody.SucceededMessageInfo?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("raw_message")
    // A null rawMessage is handed to the nullable adapter rather than rejected, unlike a null
    // value_ above.
    nullableNetworkMessageAdapter.toJson(writer, value_.rawMessage)
    writer.endObject()
  }
}
