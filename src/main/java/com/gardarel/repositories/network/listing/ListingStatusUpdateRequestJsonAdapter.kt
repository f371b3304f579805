/*
 * Reads and writes ListingStatusUpdateRequest as a JSON object with one required "status" string.
 * fromJson matches keys through a prebuilt options table and skips unknown ones, while toJson
 * writes only that one field.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PackageName")
internal class ListingStatusUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ListingStatusUpdateRequest>() {
  /**
   * Index 0 stands for "status", and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * Looked up once at construction and reused for every read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): ListingStatusUpdateRequest {
    // Stays null until the key is read, and a repeated key overwrites it, so the last value wins.
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, separately from the missing-key case below.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when "status" never appeared in the object.
    return ListingStatusUpdateRequest(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListingStatusUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ListingStatusUpdateRequest)"
}
