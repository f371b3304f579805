/*
 * Maps a JSON object with a single "data" key to DocumentStatusResponse, and hands the nested
 * value to whatever adapter Moshi resolves for DocumentStatusResponse.Data. Other keys are
 * skipped, and a read fails if data is null or absent.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * This is resolved once, in the constructor, so if the nested adapter cannot be built the
   * failure shows up when this adapter is created, not on the first read.
   */
  private val dataAdapter: JsonAdapter<DocumentStatusResponse.Data> =
      moshi.adapter(DocumentStatusResponse.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DocumentStatusResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): DocumentStatusResponse {
    var result: DocumentStatusResponse? = null
    var data_: DocumentStatusResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // "data_" is the Kotlin property name given in the error message, and "data" is the JSON
          // key whose path the reader reports.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          result = DocumentStatusResponse(
              data = data_
          )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName finds no match it returns -1 and leaves the name unconsumed, so the
          // name has to be skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return result ?: throw Util.missingProperty("data_", "data", reader)
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentStatusResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
