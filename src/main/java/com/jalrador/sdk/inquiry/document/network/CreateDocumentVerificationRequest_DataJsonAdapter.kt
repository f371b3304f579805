/*
 * Handles CreateDocumentVerificationRequest.Data, an object that holds only an "attributes"
 * object, delegated to the Moshi adapter for CreateDocumentVerificationRequest.Attributes. It sits
 * between the request envelope and the attributes in the JSON nesting, so its output is the value
 * written under "data". Reading tolerates unknown keys and any key order. Writing emits only
 * "attributes".
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDocumentVerificationRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateDocumentVerificationRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<CreateDocumentVerificationRequest.Attributes> =
      moshi.adapter(CreateDocumentVerificationRequest.Attributes::class.java, emptySet(),
      "attributes")

  /**
   * 60 is 21 for the prefix, plus 38 for "CreateDocumentVerificationRequest.Data", plus 1.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CreateDocumentVerificationRequest.Data")
      .append(')') }

  override fun fromJson(reader: JsonReader): CreateDocumentVerificationRequest.Data {
    var attributes: CreateDocumentVerificationRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"attributes":{...},"x":1} matches index 0 for "attributes", then -1 for "x",
      // whose name and value are both skipped.
      when (reader.selectName(options)) {
        0 -> attributes = attributesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "attributes" key, such as {}, reaches here with a null local and throws.
    return CreateDocumentVerificationRequest.Data(attributes ?: throw
        Util.missingProperty("attributes", "attributes", reader))
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentVerificationRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
