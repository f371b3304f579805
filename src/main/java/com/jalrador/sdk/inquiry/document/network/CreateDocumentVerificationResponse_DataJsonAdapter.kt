/*
 * Converts a JSON object of the form {"id": ...} to and from
 * CreateDocumentVerificationResponse.Data through Moshi, and hands the id value to Moshi's String
 * adapter. Reading skips unknown keys and needs a non-null id, and writing emits exactly one id
 * field.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDocumentVerificationResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDocumentVerificationResponse.Data>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The capacity 61 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 39 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CreateDocumentVerificationResponse.Data").append(')')
      }

  public override fun fromJson(reader: JsonReader): CreateDocumentVerificationResponse.Data {
    var result: CreateDocumentVerificationResponse.Data? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // The object is rebuilt each time id appears, so if the key is duplicated the last value
          // wins.
          result = CreateDocumentVerificationResponse.Data(
            id = id
          )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // result is still null only if no id key was read, and then the read fails instead of
    // returning a partial object.
    return result ?: throw Util.missingProperty("id", "id", reader)
  }

  public override fun toJson(writer: JsonWriter, value_: CreateDocumentVerificationResponse.Data?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
