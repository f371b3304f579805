/*
 * Reads and writes CreateInquirySessionResponse.Data as a JSON object with one required string
 * field, id, and hands the string itself to an adapter taken from the Moshi instance.
 */
package com.jalrador.sdk2.inquiry.internal.network

import uu.JsonAdapter
import uu.JsonReader
import uu.JsonWriter
import uu.Moshi
import moshi.nullability.Util

internal class CreateInquirySessionResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateInquirySessionResponse.Data>() {
  /**
   * selectName returns 0 for "id" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): CreateInquirySessionResponse.Data {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An id that is present but null fails at once and is not left null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no id key, such as {}, fails here only after the whole object has been read.
    return CreateInquirySessionResponse.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CreateInquirySessionResponse.Data?) {
    // Null is rejected, so writing null needs a wrapped adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CreateInquirySessionResponse.Data").append(')')
  }
}
