/*
 * Reads and writes VehicleDisplayNames, which holds four display strings, as a JSON object with
 * snake_case keys. One string adapter serves every field. fromJson collects the keys in any order
 * into nullable locals and skips any key not in options. It builds the object only after endObject
 * and fails if any of the four is null or absent. toJson emits all four keys in the options order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleDisplayNamesJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleDisplayNames>() {
  /**
   * This order fixes the indices 0 to 3 that selectName returns, and the when branches in fromJson
   * rely on them.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("positive_singular",
      "positive_plural", "positive_short_plural",
      "negative_short_plural")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "positiveSingular")

  override fun fromJson(reader: JsonReader): VehicleDisplayNames {
    var positiveSingular: String? = null
    var positivePlural: String? = null
    var positiveShortPlural: String? = null
    var negativeShortPlural: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull, which names both the property and its JSON
        // key, for example positiveSingular and positive_singular.
        0 -> positiveSingular = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("positiveSingular",
            "positive_singular", reader)
        1 -> positivePlural = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("positivePlural",
            "positive_plural", reader)
        2 -> positiveShortPlural = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("positiveShortPlural",
            "positive_short_plural", reader)
        3 -> negativeShortPlural = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("negativeShortPlural",
            "negative_short_plural", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so unknown
          // keys are lost on a read-then-write round trip.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only positive_singular and positive_plural fails on
    // positiveShortPlural, the first missing field checked, even though negative_short_plural is
    // missing too.
    return VehicleDisplayNames(
        positiveSingular = positiveSingular ?: throw Util.missingProperty(
            "positiveSingular", "positive_singular", reader),
        positivePlural = positivePlural ?: throw Util.missingProperty(
            "positivePlural", "positive_plural", reader),
        positiveShortPlural = positiveShortPlural ?: throw Util.missingProperty(
            "positiveShortPlural", "positive_short_plural", reader),
        negativeShortPlural = negativeShortPlural ?: throw Util.missingProperty(
            "negativeShortPlural", "negative_short_plural", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleDisplayNames?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("positive_singular")
    stringAdapter.toJson(writer, value_.positiveSingular)
    writer.name("positive_plural")
    stringAdapter.toJson(writer, value_.positivePlural)
    writer.name("positive_short_plural")
    stringAdapter.toJson(writer, value_.positiveShortPlural)
    writer.name("negative_short_plural")
    stringAdapter.toJson(writer, value_.negativeShortPlural)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(VehicleDisplayNames)")
  }
}
