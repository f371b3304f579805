/*
 * Converts a SubmitNameRequest to and from a JSON object with one key, "data". The value under
 * that key is handled by the adapter Moshi supplies for SubmitNameRequest.Data, so the nested
 * attribute objects are read and written by their own adapters. Unknown keys are skipped. A null
 * "data" fails at once, while an absent one fails only after the whole object has been read.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitNameRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitNameRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitNameRequest.Data> =
      moshi.adapter(SubmitNameRequest.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubmitNameRequest").append(')')
      }

  public override fun fromJson(reader: JsonReader): SubmitNameRequest {
      var data: SubmitNameRequest.Data? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName drops the key and skipValue drops its entire value, nested structures
            // included, which leaves the reader at the next key or at the end of the object.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return SubmitNameRequest(
          data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
