/*
 * Moshi adapter for the innermost Attributes object, whose lone "status" string is read and
 * written through the String adapter. Parsing loops over names, skips unknown ones, and needs
 * "status" set to a non-null string; writing emits just that field, so {"status":"x","extra":1}
 * comes back out as {"status":"x"}.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk.inquiry.ui.network.UiVerificationStatusResponse.Attributes

public class UiVerificationStatusResponse_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UiVerificationStatusResponse.Attributes").append(')') }

  public override fun fromJson(reader: JsonReader): Attributes {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null "status" throws instead of leaving it unset; a later duplicate overwrites an
          // earlier one.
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
    // A missing "status" fails here rather than producing an Attributes.
    return Attributes(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Attributes?) {
    // Null input throws; callers that need nulls wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
