/*
 * Maps a PricePoint to and from a JSON object with the keys price and numberOfListings, using a
 * Float adapter and an Int adapter taken from the given Moshi. Parsing takes the keys in any
 * order, lets a repeated key overwrite the earlier value and skips unknown keys. It throws if
 * either key is absent or null. Writing emits price before numberOfListings.
 */
package com.gardarel.repositories.network.search.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PricePointJsonAdapter(moshi: Moshi) : JsonAdapter<PricePoint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price", "numberOfListings")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
      Float::class.javaPrimitiveType, emptySet(), "price")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.javaPrimitiveType, emptySet(), "numberOfListings")

  override fun fromJson(reader: JsonReader): PricePoint {
    // Both locals start as null to mean "not yet seen". After the loop, a null means the key was
    // absent, since explicit nulls have already thrown.
    var price: Float? = null
    var numberOfListings: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        1 -> numberOfListings = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfListings",
            "numberOfListings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"price":9.5} ends with numberOfListings still null, so the missing-property error
    // for numberOfListings is thrown.
    return PricePoint(
        price = price ?: throw Util.missingProperty("price", "price", reader),
        numberOfListings = numberOfListings ?: throw Util.missingProperty("numberOfListings", "numberOfListings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PricePoint?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.name("numberOfListings")
    intAdapter.toJson(writer, value.numberOfListings)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PricePoint)"
}
