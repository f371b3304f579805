/*
 * Converts PasswordResetEmailResponse to and from a JSON object with keys success and message;
 * reading fails unless each key appears with a non-null value.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PasswordResetEmailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasswordResetEmailResponse>() {
  /**
   * Index 0 is success and 1 is message, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): PasswordResetEmailResponse {
    // Boolean? rather than Boolean lets null mean the key was never seen, which missingProperty
    // reports after the loop.
    var success: Boolean? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, an unknown key is skipped, and a repeated key keeps the last
        // value.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PasswordResetEmailResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Null input throws; fields are written in the same order and under the same keys that fromJson
   * reads.
   */
  override fun toJson(writer: JsonWriter, value_: PasswordResetEmailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * Capacity 48 is 21 prefix characters, 26 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PasswordResetEmailResponse").append(')')
    }
}
