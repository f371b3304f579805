/*
 * Converts a SubmitConfirmationCodeResponse to and from a JSON object whose one recognised key is
 * "data", and hands the nested value to the adapter Moshi supplies for
 * SubmitConfirmationCodeResponse.Data. fromJson walks the object key by key, keeps the last "data"
 * value it sees and skips every other key. It checks for a missing "data" only after the object is
 * closed. toJson writes that one key back.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitConfirmationCodeResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubmitConfirmationCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitConfirmationCodeResponse.Data> =
      moshi.adapter(SubmitConfirmationCodeResponse.Data::class.java, emptySet(), "data")

  /**
   * The capacity 52 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 30 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): SubmitConfirmationCodeResponse {
      var data: SubmitConfirmationCodeResponse.Data? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit JSON null for "data" fails at once rather than counting as absent.
          0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Data is still null here only when the key never appeared, as in {} or {"other":1}.
      return SubmitConfirmationCodeResponse(
          data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
