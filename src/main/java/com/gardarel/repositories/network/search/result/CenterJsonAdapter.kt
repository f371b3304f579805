/*
 * Converts a Center to and from a JSON object keyed lat and long, with one Double adapter shared
 * by both numbers. fromJson accepts the keys in any order, ignores unknown keys and requires both
 * of them. toJson writes lat first, then long.
 */
package com.gardarel.repositories.network.search.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CenterJsonAdapter(moshi: Moshi) : JsonAdapter<Center>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "long")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
      Double::class.javaPrimitiveType, emptySet(), "lat")

  override fun fromJson(reader: JsonReader): Center {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws at once and names that key, instead of leaving
        // the field unset.
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
            "lat", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long",
            "long", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so {} reports lat first and {"lat":1.5} fails on
    // long.
    return Center(
        latitude = latitude ?: throw Util.missingProperty("lat", "lat", reader),
        longitude = longitude ?: throw Util.missingProperty("long", "long", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Center?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("long")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Center)"
}
