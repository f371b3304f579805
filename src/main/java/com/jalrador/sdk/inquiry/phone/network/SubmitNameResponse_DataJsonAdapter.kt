/*
 * Maps SubmitNameResponse.Data to and from a JSON object with one required "attributes" member,
 * and passes that member's value to the Moshi adapter for SubmitNameResponse.Attributes. That
 * nested adapter is looked up once, when this adapter is built, and is reused for every read and
 * write.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.collections.emptySet

public final class SubmitNameResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitNameResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<SubmitNameResponse.Attributes> =
      moshi.adapter(SubmitNameResponse.Attributes::class.java, emptySet(), "attributes")

  /**
   * The capacity of 45 is 21 for "GeneratedJsonAdapter(", plus 23 for "SubmitNameResponse.Data",
   * plus 1 for ")".
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SubmitNameResponse.Data").append(')')
  }

  public override fun fromJson(reader: JsonReader): SubmitNameResponse.Data {
    var attributes_: SubmitNameResponse.Attributes? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attributes_ = attributesAdapter.fromJson(reader) ?: throw unexpectedNull("attributes", "attributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace. This leaves the reader just past this object, so an
    // enclosing adapter reading from the same reader can continue with its next member.
    reader.endObject()
    return SubmitNameResponse.Data(
        attributes = attributes_ ?: throw missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameResponse.Data?) {
    // Because null is rejected here, a nullable Data value has to be written through an adapter
    // wrapped with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
