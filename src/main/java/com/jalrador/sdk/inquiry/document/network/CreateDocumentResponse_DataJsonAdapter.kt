/*
 * Reads and writes CreateDocumentResponse.Data as a JSON object holding one string field, "id",
 * through Moshi's String adapter. fromJson accepts keys in any order, ignores unknown ones, and
 * requires "id" to be present and non-null. toJson writes only "id".
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDocumentResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateDocumentResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * 49 is 21 for "GeneratedJsonAdapter(", plus 27 for "CreateDocumentResponse.Data", plus 1 for
   * ')'.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CreateDocumentResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): CreateDocumentResponse.Data {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "id" throws here through unexpectedNull. This is separate from
        // an absent key, which throws missingProperty after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateDocumentResponse.Data(id ?: throw Util.missingProperty("id", "id", reader)
)
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
