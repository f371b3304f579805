/*
 * Converts between SubmitNameResponse and a JSON object whose only recognised member, "data", is
 * required and is handled by the Moshi adapter for SubmitNameResponse.Data. fromJson scans the
 * members and skips every other one, and toJson writes an object that holds only "data".
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.collections.emptySet

public final class SubmitNameResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitNameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitNameResponse.Data> =
      moshi.adapter(SubmitNameResponse.Data::class.java, emptySet(), "data")

  /**
   * The capacity of 40 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 18
   * for the type name and 1 for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubmitNameResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): SubmitNameResponse {
    var data_: SubmitNameResponse.Data? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "data" appears more than once, each later value overwrites the earlier one, so the
          // last wins. An explicit JSON null throws here instead of reaching the non-null
          // constructor.
          data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitNameResponse(
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
