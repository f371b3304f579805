/*
 * Converts a PostMessageResponseBody.FailedMessageInfo to and from a JSON object with the keys
 * input, message, phone_number and success. fromJson reads the object in one pass. It matches each
 * key to an index in options and hands the value to an adapter obtained from the Moshi instance.
 * The object is built only after endObject, so all four properties are required and must not be
 * null. toJson writes the four keys in a fixed order, and one boolean adapter serves both
 * phone_number and success.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostMessageResponseBody_FailedMessageInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostMessageResponseBody.FailedMessageInfo>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson match on those indexes, so reordering these names also requires reordering the
   * branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("input", "message", "phone_number", "success")

  private val inputAdapter: JsonAdapter<PostMessageResponseBody.FailedMessageInfo.Input> =
      moshi.adapter(PostMessageResponseBody.FailedMessageInfo.Input::class.java, emptySet(), "input")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Bound to the primitive boolean type and shared by the phone_number and success fields, even
   * though its lookup is labelled only "phoneNumber".
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "phoneNumber")

  override fun toString(): String =
      "GeneratedJsonAdapter(PostMessageResponseBody.FailedMessageInfo)"

  override fun fromJson(reader: JsonReader): PostMessageResponseBody.FailedMessageInfo {
    var input: PostMessageResponseBody.FailedMessageInfo.Input? = null
    var message: String? = null
    // A null local means the key has not been seen yet, so a local that is still null after the
    // loop marks a missing key.
    var phoneNumber: Boolean? = null
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          input = inputAdapter.fromJson(reader)
          // A JSON null for a required field fails at once, naming both the Kotlin property and
          // the JSON key; for example, {"input":null} throws here rather than at construction.
          if (input == null) {
            throw Util.unexpectedNull("input", "input", reader)
          }
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        2 -> {
          phoneNumber = booleanAdapter.fromJson(reader)
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
          }
        }
        // If a key appears twice, the last value wins, because each branch only overwrites its
        // local.
        3 -> {
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught here, after the whole object has been consumed; for example, an
    // object without "success" throws a missing-property error instead of defaulting to false.
    return PostMessageResponseBody.FailedMessageInfo(
        input = input ?: throw Util.missingProperty("input", "input", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostMessageResponseBody.FailedMessageInfo?)
      {
    // Null values are rejected here, so callers that need to write a nullable value must wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("input")
    inputAdapter.toJson(writer, value_.input)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    // Keys are written under their JSON names rather than the Kotlin property names, which matches
    // the names that fromJson expects.
    writer.name("phone_number")
    booleanAdapter.toJson(writer, value_.phoneNumber)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
