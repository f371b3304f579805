/*
 * Maps SubmitConfirmationCodeRequest to and from a JSON object with one required key, "data", and
 * hands the nested value to Moshi's adapter for SubmitConfirmationCodeRequest.Data. Unknown keys
 * are skipped on read. On write, the data value is emitted under that key and nothing else.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitConfirmationCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitConfirmationCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitConfirmationCodeRequest.Data> =
      moshi.adapter(SubmitConfirmationCodeRequest.Data::class.java,
      emptySet(), "data")

  /**
   * 51 is the 21-character prefix plus 29 for the type name plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeRequest").append(')') }

  override fun fromJson(reader: JsonReader): SubmitConfirmationCodeRequest {
    var data: SubmitConfirmationCodeRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key check below runs after endObject, so an absent "data" is reported only once
    // the whole object has been scanned.
    reader.endObject()
    return SubmitConfirmationCodeRequest(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
