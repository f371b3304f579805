/*
 * Converts CheckVerificationResponse.Attributes to and from a JSON object with one required string
 * field, "status". fromJson reads keys until the object ends and decodes "status" with Moshi's
 * String adapter. Any other key is skipped together with its value, and a missing status is
 * detected only after endObject. toJson writes back exactly that one field.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponse_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckVerificationResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse.Attributes").append(')') }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse.Attributes {
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for status throws here; this error is separate from the
          // missing-key error below. A second "status" key replaces the first.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key, so
          // hasNext stays correct.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor runs only when status was seen, so an object with no status key throws
    // missingProperty instead of yielding an Attributes.
    return CheckVerificationResponse.Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
