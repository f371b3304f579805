/*
 * Converts DocumentVerificationStatusResponse.Attributes to and from a JSON object with a single
 * string "status" key. fromJson reads keys in any order, skips unknown names with their values,
 * and returns an object only once status has been read. toJson writes the status through the same
 * String adapter.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentVerificationStatusResponse_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentVerificationStatusResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * The initial capacity 67 equals the final length: 21 for the prefix, 45 for
   * "DocumentVerificationStatusResponse.Attributes" and 1 for ')'.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("DocumentVerificationStatusResponse.Attributes")
      .append(')')
      }

  public override
      fun fromJson(reader: JsonReader): DocumentVerificationStatusResponse.Attributes {
    var result: DocumentVerificationStatusResponse.Attributes? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the string adapter returns null, the read fails with unexpectedNull rather than
          // building Attributes with a null status.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          result = DocumentVerificationStatusResponse.Attributes(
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
    // For input such as {"other": 1}, the loop only skips, result stays null, and missingProperty
    // reports the absent status key.
    return result ?: throw Util.missingProperty("status", "status", reader)
  }

  public override
      fun toJson(writer: JsonWriter, value_: DocumentVerificationStatusResponse.Attributes?): Unit {
    // A null argument cannot be serialised by this adapter itself, so a null-tolerant adapter has
    // to come from nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
