/*
 * Moshi adapter that reads and writes ClientSideEventAdded as a JSON object with one "type" key.
 * fromJson walks the keys, skips any it does not know, and fails if "type" is null or never
 * appears, while toJson writes that single key back.
 */
package com.gardarel.android.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NeighborPushMessage_ClientSideEventAddedJsonAdapter(moshi: Moshi) :
    JsonAdapter<NeighborPushMessage.ClientSideEventAdded>() {
  /**
   * selectName matches against this list and returns 0 for "type" or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): NeighborPushMessage.ClientSideEventAdded {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, at the key that holds it, and not later at construction.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // type is still null only when the key never appeared, which is reported as a missing property
    // rather than an unexpected null.
    return NeighborPushMessage.ClientSideEventAdded(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NeighborPushMessage.ClientSideEventAdded?)
      {
    // This adapter rejects a null object, and a nullSafe wrapper is what writes JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(NeighborPushMessage.ClientSideEventAdded)"
}
