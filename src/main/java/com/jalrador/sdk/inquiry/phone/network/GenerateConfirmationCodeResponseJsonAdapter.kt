/*
 * Converts between GenerateConfirmationCodeResponse and a JSON object whose one recognised key,
 * "data", is read and written through Moshi's adapter for the nested Data type. Reading requires
 * that key with a non-null value and skips any other keys. Writing always emits the key.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateConfirmationCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateConfirmationCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<GenerateConfirmationCodeResponse.Data?> =
      moshi.adapter(GenerateConfirmationCodeResponse.Data::class.java,
      emptySet(), "data")

  /**
   * The capacity of 54 is the exact length of the result: 21 characters of prefix, 32 for the type
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GenerateConfirmationCodeResponse").append(')') }

  override fun fromJson(reader: JsonReader): GenerateConfirmationCodeResponse {
    var data: GenerateConfirmationCodeResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here. If the key appears more than once, the last value
          // wins.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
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
    return GenerateConfirmationCodeResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateConfirmationCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
