/*
 * Converts a CreateDocumentResponse to and from a JSON object whose only recognised key is "data",
 * handing the nested value to the adapter Moshi supplies for CreateDocumentResponse.Data. Reading
 * stores that value in a local, skips every other key, and builds the response only after the
 * object closes. Writing emits exactly one "data" entry.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDocumentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateDocumentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CreateDocumentResponse.Data> =
      moshi.adapter(CreateDocumentResponse.Data::class.java, emptySet(), "data")

  /**
   * Capacity 44 is the exact final length: 21 characters for "GeneratedJsonAdapter(", 22 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateDocumentResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreateDocumentResponse {
    var data: CreateDocumentResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any other key. A repeated "data" key overwrites
      // the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "data" key was seen, the local is still null and missingProperty throws instead of
    // building a response.
    return CreateDocumentResponse(data ?: throw Util.missingProperty("data_", "data", reader)
)
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
