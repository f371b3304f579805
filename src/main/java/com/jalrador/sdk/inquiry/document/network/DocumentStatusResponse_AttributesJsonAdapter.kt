/*
 * Reads and writes DocumentStatusResponse.Attributes as a JSON object with one string key,
 * "status". While reading, the object is rebuilt each time status appears and other keys are
 * skipped. A null status fails at once, and a missing one fails after endObject.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentStatusResponse_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentStatusResponse.Attributes>() {
  /**
   * Built in advance so that selectName can compare names against their encoded form, returning 0
   * for status and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * 55 = 21 characters for the prefix + 33 for "DocumentStatusResponse.Attributes" + 1 for ')'.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DocumentStatusResponse.Attributes").append(')')
      }

  public override fun fromJson(reader: JsonReader): DocumentStatusResponse.Attributes {
    var result: DocumentStatusResponse.Attributes? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          result = DocumentStatusResponse.Attributes(
            status = status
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
    return result ?: throw Util.missingProperty("status", "status", reader)
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentStatusResponse.Attributes?):
      Unit {
    // A null value is rejected instead of being written as JSON null, and an adapter from
    // nullSafe() deals with null before it ever calls this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
