/*
 * Converts CheckVerificationResponse to and from a JSON object whose one known key, "data", holds
 * a nested object. fromJson walks the object's keys and hands the "data" value to the
 * CheckVerificationResponse.Data adapter that Moshi supplies. It skips every other key and builds
 * the response only after the object closes. toJson writes the same one-key object through that
 * same nested adapter.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckVerificationResponse>() {
  /**
   * selectName returns the index of a matching name in this list, so 0 means "data" and -1 means a
   * name not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CheckVerificationResponse.Data> =
      moshi.adapter<CheckVerificationResponse.Data>(CheckVerificationResponse.Data::class.java,
      emptySet(), "data")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse {
    var data_: CheckVerificationResponse.Data? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once, while a repeated "data" key simply overwrites the
          // earlier value.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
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
    // This line is reached after the whole object is consumed, so input such as {} or {"x":1}
    // throws missingProperty here rather than while reading.
    return CheckVerificationResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null is rejected rather than written as JSON null; callers that need null output must use the
   * nullSafe wrapper named in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
