/*
 * Converts ChatRepository.PostMessageError to and from JSON: the key "success" carries the
 * retryable property, "message" carries the text and "statusCode" an optional integer. success and
 * message are constructor arguments and must be present and non-null. statusCode is assigned after
 * construction, and only when its key appeared. Writing puts the boolean through the shared
 * JsonBooleanWriter helper.
 */
package com.gardarel.repositories.network.chat

import com.gardarel.repositories.network.chat.ChatRepository.PostMessageError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.models.JsonBooleanWriter

public class ChatRepository_PostMessageErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostMessageError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message",
      "statusCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Boxed Int type, so this adapter accepts a JSON null and statusCode can hold it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  public override fun fromJson(reader: JsonReader): PostMessageError {
    var success: kotlin.Boolean? = null
    var message: kotlin.String? = null
    var statusCode: kotlin.Int? = null
    // Records whether the key was seen, separately from its value, because a JSON null and an
    // absent key both leave statusCode null.
    var statusCode_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> {
          statusCode = nullableIntAdapter.fromJson(reader)
          statusCode_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The JSON success value becomes the retryable argument.
    val result = PostMessageError(
        retryable = success ?: throw Util.missingProperty("success", "success", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
    // The property is overwritten only when the key was present: an absent key keeps whatever
    // value the constructed object already holds, while an explicit null still sets null. Example:
    // {"success":true,"message":"x"} leaves statusCode untouched.
    if (statusCode_set) {
      result.statusCode = statusCode
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: PostMessageError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    JsonBooleanWriter.writeBooleanField(value_.retryable, booleanAdapter, writer, "message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ChatRepository.PostMessageError").append(')') }
}
