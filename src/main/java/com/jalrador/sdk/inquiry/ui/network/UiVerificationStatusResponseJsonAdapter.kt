/*
 * Moshi adapter for the outer verification-status object: its one "data" field is read and written
 * through the Data adapter, which nests the Attributes adapter. Reading needs "data" present and
 * non-null and skips any other name; writing emits only that field.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk.inquiry.ui.network.UiVerificationStatusResponse.Data

public class UiVerificationStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UiVerificationStatusResponse>() {
  /**
   * Index 0 is "data"; selectName gives -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter<Data>(Data::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UiVerificationStatusResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UiVerificationStatusResponse {
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here rather than leaving data unset; a repeated "data" key keeps
          // the last value.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, missingProperty is thrown once the object closes.
    return UiVerificationStatusResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UiVerificationStatusResponse?) {
    // Writing null is refused; wrapping the adapter with nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
