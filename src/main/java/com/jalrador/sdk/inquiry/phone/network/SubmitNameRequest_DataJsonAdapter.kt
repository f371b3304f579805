/*
 * Converts SubmitNameRequest.Data to and from a JSON object whose only recognised key,
 * "attributes", holds the name fields, and delegates that value to the adapter Moshi supplies for
 * SubmitNameRequest.Attributes. It sits between the request's "data" wrapper and the names, so a
 * full request reads as {"data":{"attributes":{"nameFirst":"A","nameLast":"B"}}}.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitNameRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitNameRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<SubmitNameRequest.Attributes> =
      moshi.adapter(SubmitNameRequest.Attributes::class.java, emptySet(), "attributes")

  /**
   * The capacity 44 equals 21 prefix characters, 22 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SubmitNameRequest.Data").append(')')
      }

  public override fun fromJson(reader: JsonReader): SubmitNameRequest.Data {
      var attributes: SubmitNameRequest.Attributes? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
              "attributes", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A missing "attributes" fails here, while a present but null one has already failed inside
      // the loop.
      return SubmitNameRequest.Data(
          attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
