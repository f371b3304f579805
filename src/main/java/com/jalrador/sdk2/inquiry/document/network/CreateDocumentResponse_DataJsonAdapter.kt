/*
 * Reads and writes CreateDocumentResponse.Data as a JSON object holding one string "id". It uses
 * Moshi's streaming reader and writer, with a String adapter taken from the supplied Moshi
 * instance.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateDocumentResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateDocumentResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): CreateDocumentResponse.Data {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "id" and -1 for any other name. Unknown members are skipped, so
      // extra fields in the response do not cause an error.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null id has already failed above with unexpectedNull; an absent id fails here with
    // missingProperty.
    return CreateDocumentResponse.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateDocumentResponse.Data?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CreateDocumentResponse.Data)"
}
