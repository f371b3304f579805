/*
 * Reads and writes SubmitNameResponse.Attributes as a JSON object with one required string member,
 * "status", using Moshi's String adapter. fromJson fails unless "status" ends up non-null, and
 * toJson emits exactly that one member.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.collections.emptySet

public final class SubmitNameResponse_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitNameResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * The capacity of 51 is 21 for "GeneratedJsonAdapter(", plus 29 for
   * "SubmitNameResponse.Attributes", plus 1 for ")".
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SubmitNameResponse.Attributes").append(')')
  }

  public override fun fromJson(reader: JsonReader): SubmitNameResponse.Attributes {
    var status_: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1, selectName has not consumed the name, so skipName and skipValue together drop
          // the whole pair. For {"status":"x","extra":[1,2]} the array is skipped and only "x" is
          // kept.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} no "status" member was read, so missingProperty throws after the closing brace has
    // been consumed.
    return SubmitNameResponse.Attributes(
        status = status_ ?: throw missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
