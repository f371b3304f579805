/*
 * Converts SignedMessagePhotoUploadUrlResponse to and from a JSON object with keys success, url
 * and read_url. The url key maps to the uploadUrl property, so JSON key and property name differ
 * there. fromJson skips unknown keys and fails if any of the three values is null or missing.
 * toJson writes the three keys in a fixed order.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SignedMessagePhotoUploadUrlResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignedMessagePhotoUploadUrlResponse>() {
  /**
   * The positions here, 0 to 2, are what the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "url", "read_url")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "success")

  /**
   * This one adapter serves both url and read_url.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "uploadUrl")

  override fun fromJson(reader: JsonReader): SignedMessagePhotoUploadUrlResponse {
    var success: Boolean? = null
    var uploadUrl: String? = null
    var readUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
            throw unexpectedNull("success", "success", reader)
          }
        }
        1 -> {
          // Errors name both uploadUrl and url, so a message points at the property and at the
          // JSON key.
          uploadUrl = stringAdapter.fromJson(reader)
          if (uploadUrl == null) {
            throw unexpectedNull("uploadUrl", "url", reader)
          }
        }
        2 -> {
          readUrl = stringAdapter.fromJson(reader)
          if (readUrl == null) {
            throw unexpectedNull("readUrl", "read_url", reader)
          }
        }
      }
    }
    reader.endObject()
    // All three fields are required. For example, a body of {"success": true} fails on uploadUrl,
    // the first absent value checked.
    return SignedMessagePhotoUploadUrlResponse(
        success = success ?: throw missingProperty("success", "success", reader),
        uploadUrl = uploadUrl ?: throw missingProperty("uploadUrl", "url", reader),
        readUrl = readUrl ?: throw missingProperty("readUrl", "read_url", reader)
    )
  }

  /**
   * A null value is rejected here rather than written out.
   */
  override fun toJson(writer: JsonWriter, value_: SignedMessagePhotoUploadUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("url")
    stringAdapter.toJson(writer, value_.uploadUrl)
    writer.name("read_url")
    stringAdapter.toJson(writer, value_.readUrl)
    writer.endObject()
  }

  /**
   * 57 is the exact length of the built string.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SignedMessagePhotoUploadUrlResponse").append(')') }
}
