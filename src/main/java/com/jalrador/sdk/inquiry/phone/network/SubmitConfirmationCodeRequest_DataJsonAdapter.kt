/*
 * Reads and writes SubmitConfirmationCodeRequest.Data as a JSON object whose only recognised key
 * is "attributes", and passes that value to Moshi's adapter for
 * SubmitConfirmationCodeRequest.Attributes. A null or absent attributes value stops parsing with a
 * Moshi exception. Any other keys are dropped.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitConfirmationCodeRequest_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitConfirmationCodeRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<SubmitConfirmationCodeRequest.Attributes> =
      moshi.adapter(SubmitConfirmationCodeRequest.Attributes::class.java,
      emptySet(), "attributes")

  /**
   * 56 is 21 prefix characters plus 34 for "SubmitConfirmationCodeRequest.Data" plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeRequest.Data").append(')') }

  override fun fromJson(reader: JsonReader): SubmitConfirmationCodeRequest.Data {
    var attributes: SubmitConfirmationCodeRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
              "attributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitConfirmationCodeRequest.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
