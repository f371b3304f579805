/*
 * Handles the outgoing CreateDocumentVerificationRequest envelope: a JSON object with a single
 * "data" key whose value goes through the Moshi adapter for
 * CreateDocumentVerificationRequest.Data. toJson writes the object start, the name, the nested
 * value and the object end in that order. fromJson mirrors this, accepting extra keys but failing
 * on a null or absent "data".
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDocumentVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateDocumentVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The nested adapter is looked up once when this adapter is constructed and is reused on every
   * call.
   */
  private val dataAdapter: JsonAdapter<CreateDocumentVerificationRequest.Data> =
      moshi.adapter(CreateDocumentVerificationRequest.Data::class.java, emptySet(), "data")

  /**
   * 55 is 21 for the prefix, plus 33 for "CreateDocumentVerificationRequest", plus 1.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CreateDocumentVerificationRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreateDocumentVerificationRequest {
    var data: CreateDocumentVerificationRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    // The absence of "data" is only checked after endObject, so it is reported once the whole
    // object has been consumed.
    return CreateDocumentVerificationRequest(data ?: throw Util.missingProperty("data_", "data",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentVerificationRequest?) {
    // A null value is rejected. Callers that need a JSON null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
