/*
 * Moshi adapter for the middle Data layer: it sits between the outer response adapter and the
 * Attributes adapter, reading and writing one "attributes" object by delegation. Other names are
 * passed over with skipName and skipValue, which consume a key and its whole value, nested or not.
 * The "attributes" field must appear and be non-null.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk.inquiry.ui.network.UiVerificationStatusResponse.Attributes
import com.jalrador.sdk.inquiry.ui.network.UiVerificationStatusResponse.Data

public class UiVerificationStatusResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * One-name option table: selectName yields 0 for "attributes" and -1 otherwise.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<Attributes> = moshi.adapter<Attributes>(Attributes::class.java,
      emptySet(), "attributes")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UiVerificationStatusResponse.Data").append(')') }

  public override fun fromJson(reader: JsonReader): Data {
    var attributes: Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws, so attributes is only ever non-null or unset.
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
    // An unset attributes throws missingProperty, which names the JSON key.
    return Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
