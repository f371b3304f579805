/*
 * Converts SubmitConfirmationCodeResponse.Attributes to and from a JSON object that holds a single
 * string under "status". fromJson accepts keys in any order, lets a repeated "status" overwrite
 * the earlier one and skips unknown keys together with their values. It fails if "status" is null
 * or absent. toJson requires a non-null value and writes just that key.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitConfirmationCodeResponse_AttributesJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubmitConfirmationCodeResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The capacity 63 matches the output exactly: 21 characters of prefix, 41 of type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeResponse.Attributes")
          .append(')')
      }

  public override fun fromJson(reader: JsonReader): SubmitConfirmationCodeResponse.Attributes {
      var status: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // For input {"status":"x","extra":[1,2]} this builds Attributes with status "x", because the
      // whole array was skipped in the loop.
      return SubmitConfirmationCodeResponse.Attributes(
          status = status ?: throw Util.missingProperty("status", "status", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
