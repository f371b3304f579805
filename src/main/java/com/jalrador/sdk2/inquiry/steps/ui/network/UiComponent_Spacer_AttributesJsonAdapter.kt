/*
 * Converts Spacer attributes between JSON objects and instances through Moshi. Reading walks the
 * object's fields once, keeps only height as a nullable string, and skips every other name along
 * with its value. Writing emits the height name followed by its value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

internal class UiComponent_Spacer_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiComponent.Spacer.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "height")

  override fun fromJson(reader: JsonReader): UiComponent.Spacer.Attributes {
    // Stays null when the object has no height key, so the result then carries a null height.
    var height: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for height and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> height = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.Spacer.Attributes(
        height = height
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.Spacer.Attributes?) {
    // A null value is rejected here and must be handled by a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UiComponent.Spacer.Attributes").append(')') }
}
