/*
 * Maps a JSON object whose only recognised key is "data" to DocumentVerificationStatusResponse,
 * and passes the nested value to the adapter Moshi returns for
 * DocumentVerificationStatusResponse.Data. Reading ignores unknown keys and requires a non-null
 * data value, and writing always produces a single data field.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentVerificationStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentVerificationStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<DocumentVerificationStatusResponse.Data> =
      moshi.adapter(DocumentVerificationStatusResponse.Data::class.java, emptySet(), "data")

  /**
   * 56 = 21 for "GeneratedJsonAdapter(" + 34 for the type name + 1 for ')', so the builder never
   * has to grow.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DocumentVerificationStatusResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): DocumentVerificationStatusResponse {
    var result: DocumentVerificationStatusResponse? = null
    var data_: DocumentVerificationStatusResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          // If data appears more than once, each occurrence replaces result, so the last one is
          // returned.
          result = DocumentVerificationStatusResponse(
              data = data_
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
    // Reached with result still null only when the object had no data key at all, for example {}
    // or an object holding only unknown keys.
    return result ?: throw Util.missingProperty("data_", "data", reader)
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentVerificationStatusResponse?):
      Unit {
    // Writing null is an error here, and callers that need it must wrap the adapter with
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
