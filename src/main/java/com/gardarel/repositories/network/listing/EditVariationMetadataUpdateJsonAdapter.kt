package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditVariationMetadataUpdateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditVariationMetadataUpdate>() {
  /**
   * Order sets the indexes selectName returns: 0 is "key", 1 is "value". Reordering these names
   * breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  public override fun fromJson(reader: JsonReader): EditVariationMetadataUpdate {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null "key" throws at once. An absent "key" stays null and is caught after the
        // loop. "value" may be null or absent.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> value_ = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only key is required; a missing key throws only after the whole object has been read.
    return EditVariationMetadataUpdate(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EditVariationMetadataUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the type name, 1 for
   * ')'.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EditVariationMetadataUpdate").append(')')
  }
}
