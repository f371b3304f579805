/*
 * Converts UiComponent.QRCode.Attributes to and from a JSON object holding one optional "value"
 * string, passing the string itself to a nullable String adapter obtained from Moshi. Reading
 * keeps the "value" entry and skips every other key; writing emits the "value" name followed by
 * the string.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UiComponent_QRCode_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UiComponent.QRCode.Attributes>() {
  /**
   * selectName returns 0 for "value" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): UiComponent.QRCode.Attributes {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "value" key overwrites the earlier one, and a missing key leaves the
        // attribute null.
        0 -> value_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.QRCode.Attributes(
        value = value_
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.QRCode.Attributes?) {
    // A null Attributes is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UiComponent.QRCode.Attributes").append(')') }
}
