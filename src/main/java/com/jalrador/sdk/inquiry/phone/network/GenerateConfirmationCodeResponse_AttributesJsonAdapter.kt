/*
 * Converts between GenerateConfirmationCodeResponse.Attributes and a JSON object holding one
 * string, "status", using Moshi's String adapter. Other keys are ignored on read. A missing or
 * null status stops parsing with an exception that names the field and the reader's path.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateConfirmationCodeResponse_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<GenerateConfirmationCodeResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * 65 is 21 prefix characters plus 43 for the qualified type name plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GenerateConfirmationCodeResponse.Attributes").append(')') }

  override fun fromJson(reader: JsonReader): GenerateConfirmationCodeResponse.Attributes {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built only after endObject, so the whole JSON object has been consumed even
    // when the check below throws.
    return GenerateConfirmationCodeResponse.Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateConfirmationCodeResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
