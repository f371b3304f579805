/*
 * Converts CreateDocumentVerificationResponse, the reply that wraps a
 * CreateDocumentVerificationResponse.Data under the key "data". It reads that one key through the
 * nested Data adapter and skips any others. It throws a JsonDataException when "data" is null or
 * missing. toJson writes the same single-key object.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDocumentVerificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateDocumentVerificationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CreateDocumentVerificationResponse.Data> =
      moshi.adapter(CreateDocumentVerificationResponse.Data::class.java, emptySet(), "data")

  /**
   * 56 is 21 for the prefix, plus 34 for "CreateDocumentVerificationResponse", plus 1.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CreateDocumentVerificationResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreateDocumentVerificationResponse {
    var data: CreateDocumentVerificationResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "data_" is the Kotlin property name and "data" the JSON key. Both appear in the error
        // message together with the reader's path.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays, so unknown
          // structured fields do not disturb the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateDocumentVerificationResponse(data ?: throw Util.missingProperty("data_", "data",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentVerificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
