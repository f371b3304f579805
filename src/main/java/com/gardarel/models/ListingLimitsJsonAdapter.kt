/*
 * Reads and writes ListingLimits as a JSON object with two required keys, minimums and maximums,
 * each handled by the adapter Moshi supplies for its type.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListingLimitsJsonAdapter(moshi: Moshi) : JsonAdapter<ListingLimits>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimums", "maximums")

  private val minimumsAdapter: JsonAdapter<Minimums> = moshi.adapter(Minimums::class.java,
      emptySet(), "minimums")

  private val maximumsAdapter: JsonAdapter<Maximums> = moshi.adapter(Maximums::class.java,
      emptySet(), "maximums")

  override fun toString(): String = "GeneratedJsonAdapter(ListingLimits)"

  override fun fromJson(reader: JsonReader): ListingLimits {
    var minimums: Minimums? = null
    var maximums: Maximums? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 or 1 from selectName picks the key, and -1 marks any other key, which is skipped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> {
          minimums = minimumsAdapter.fromJson(reader)
          // A present but null value throws at once, and an absent key throws after the loop
          // through missingProperty, so both keys must appear with non-null values.
          if (minimums == null) {
            throw Util.unexpectedNull("minimums", "minimums", reader)
          }
        }
        1 -> {
          maximums = maximumsAdapter.fromJson(reader)
          if (maximums == null) {
            throw Util.unexpectedNull("maximums", "maximums", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No defaults are involved here, so the constructor is called directly and takes no masks.
    return ListingLimits(
        minimums = minimums ?: throw Util.missingProperty("minimums", "minimums", reader),
        maximums = maximums ?: throw Util.missingProperty("maximums", "maximums", reader)
    )
  }

  /**
   * Writes both keys in a fixed order; a null ListingLimits throws unless the adapter is wrapped
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ListingLimits?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimums")
    minimumsAdapter.toJson(writer, value.minimums)
    writer.name("maximums")
    maximumsAdapter.toJson(writer, value.maximums)
    writer.endObject()
  }
}
