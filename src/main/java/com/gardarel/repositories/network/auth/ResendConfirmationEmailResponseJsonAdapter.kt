/*
 * A Moshi adapter that reads and writes ResendConfirmationEmailResponse as a JSON object with one
 * required string, "message". fromJson reads the name-value pairs into a local and builds the
 * object only after endObject. It skips unknown keys and throws if "message" is missing or null.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResendConfirmationEmailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResendConfirmationEmailResponse>() {
  /**
   * selectName returns the index in this list, so "message" maps to branch 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  /**
   * The last argument names the property in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "message")

  /**
   * The capacity of 53 is the exact length: 21 for "GeneratedJsonAdapter(", 31 for the type name
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ResendConfirmationEmailResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ResendConfirmationEmailResponse {
    var message: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // message
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so skipValue consumes it before the next
          // hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is present but null fails above with unexpectedNull; an absent key fails here
    // with missingProperty.
    return ResendConfirmationEmailResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResendConfirmationEmailResponse?):
      Unit {
    // Callers that need to write null must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
