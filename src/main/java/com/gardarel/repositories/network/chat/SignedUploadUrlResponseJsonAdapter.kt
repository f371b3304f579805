/*
 * A Moshi adapter for SignedUploadUrlResponse that maps the JSON keys "success", "url" and
 * "read_url" to the properties success, uploadUrl and readUrl. fromJson fills three nullable
 * locals while it walks the object. It builds the result only after endObject, and only when all
 * three keys are present and non-null. toJson writes the JSON names back, so its output can be
 * read again.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignedUploadUrlResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignedUploadUrlResponse>() {
  /**
   * The order sets the branch indexes: success is 0, url is 1 and read_url is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "url", "read_url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "success")

  /**
   * One String adapter serves both URL fields; "uploadUrl" only labels its errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "uploadUrl")

  /**
   * The capacity of 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for
   * "SignedUploadUrlResponse" and 1 for ")".
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SignedUploadUrlResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SignedUploadUrlResponse {
    // Nullable locals let an absent key be told apart from a value of false or an empty string.
    var success: kotlin.Boolean? = null
    var uploadUrl: kotlin.String? = null
    var readUrl: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // success
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> {
          // uploadUrl
          uploadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadUrl", "url",
              reader)
        }
        2 -> {
          // readUrl
          readUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readUrl",
              "read_url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value of an unknown key, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required; the first missing one throws.
    return SignedUploadUrlResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        uploadUrl = uploadUrl ?: throw Util.missingProperty("uploadUrl", "url", reader),
        readUrl = readUrl ?: throw Util.missingProperty("readUrl", "read_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignedUploadUrlResponse?): Unit {
    // A null value is rejected; writing one requires nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    // Writes the JSON name "url", not the property name, matching what fromJson reads.
    writer.name("url")
    stringAdapter.toJson(writer, value_.uploadUrl)
    writer.name("read_url")
    stringAdapter.toJson(writer, value_.readUrl)
    writer.endObject()
  }
}
