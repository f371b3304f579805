/*
 * Converts SendVerificationCodeResponse to and from a JSON object holding a single boolean
 * "success" key. Reading walks the object's names, keeps the success value it sees, and skips any
 * other key together with its value. Only after the closing brace does it build the response, so a
 * missing key fails at that point rather than during the scan. Writing emits exactly that one key.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SendVerificationCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendVerificationCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  public override fun fromJson(reader: JsonReader): SendVerificationCodeResponse {
    var success: kotlin.Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the name in options, 0 for "success", or -1 for a name
      // not listed there.
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If success appears twice, the later value is kept; if it never appears, this throws a
    // JsonDataException.
    return SendVerificationCodeResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendVerificationCodeResponse?): Unit {
    // Null is refused; the message points callers to nullSafe(), which deals with null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SendVerificationCodeResponse").append(')') }
}
