/*
 * Converts VehicleIcons to and from a JSON object with two required string keys, positive_url and
 * negative_url, which share one string adapter. fromJson accepts them in either order, skips other
 * keys and throws if either is null or absent. toJson writes them in the options order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleIconsJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleIcons>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "positive_url", "negative_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "positiveUrl")

  override fun fromJson(reader: JsonReader): VehicleIcons {
    var positiveUrl: String? = null
    var negativeUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string is stored exactly as read; its format is not checked.
        0 -> positiveUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("positiveUrl",
            "positive_url", reader)
        1 -> negativeUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("negativeUrl",
            "negative_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"negative_url": "b", "positive_url": "a"} builds VehicleIcons("a", "b") despite
    // the reversed order, while {"positive_url": "a"} throws missingProperty for negativeUrl.
    return VehicleIcons(
        positiveUrl = positiveUrl ?: throw Util.missingProperty("positiveUrl",
            "positive_url", reader),
        negativeUrl = negativeUrl ?: throw Util.missingProperty("negativeUrl",
            "negative_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleIcons?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("positive_url")
    stringAdapter.toJson(writer, value_.positiveUrl)
    writer.name("negative_url")
    stringAdapter.toJson(writer, value_.negativeUrl)
    writer.endObject()
  }

  /**
   * The capacity 34 equals the length of the appended text.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(VehicleIcons)")
  }
}
