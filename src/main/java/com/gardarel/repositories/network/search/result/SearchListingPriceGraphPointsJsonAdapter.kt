/*
 * Converts SearchListingPriceGraphPoints to and from JSON with the keys price_points and center,
 * delegating to a list-of-PricePoint adapter and a Center adapter. fromJson records in a bitmask
 * which keys it read. If both keys were seen, it calls the primary constructor. Otherwise it
 * invokes the Kotlin default-arguments constructor by reflection, caching it in constructorRef, so
 * absent properties take their declared defaults. Explicit nulls are accepted for both keys.
 */
package com.gardarel.repositories.network.search.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchListingPriceGraphPointsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchListingPriceGraphPoints>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price_points", "center")

  private val nullableListOfPricePointAdapter: JsonAdapter<List<PricePoint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PricePoint::class.java), emptySet(),
      "pricePoints")

  private val nullableCenterAdapter: JsonAdapter<Center?> = moshi.adapter(Center::class.java,
      emptySet(), "center")

  @Volatile
  private var constructorRef: Constructor<SearchListingPriceGraphPoints>? = null

  override fun fromJson(reader: JsonReader): SearchListingPriceGraphPoints {
    var pricePoints: List<PricePoint>? = null
    var center: Center? = null
    // Starts with every bit set. Bit 0 is cleared when price_points is read and bit 1 when center
    // is read, so a bit that stays set marks a property that still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              pricePoints = nullableListOfPricePointAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
        1 -> {
              center = nullableCenterAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    return null.run {
      // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both keys were present.
      if (mask0 == 0xfffffffc.toInt()) {
        SearchListingPriceGraphPoints(
            pricePoints = pricePoints,
            center = center
        )
      } else {
        // The field is read once into a local, so the null check and the use see the same
        // reference.
        val localConstructorRef = constructorRef
        val constructor =
            if (localConstructorRef == null) {
              val constructorRef = SearchListingPriceGraphPoints::class.java.getDeclaredConstructor(java.util.List::class.java, com.gardarel.repositories.network.search.result.Center::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              this@SearchListingPriceGraphPointsJsonAdapter.constructorRef = constructorRef
              constructorRef
        } else {
          localConstructorRef
        }
        // Example: {"center":{...}} leaves mask0 = 0xfffffffd with bit 0 set, so pricePoints gets
        // its default of null. The trailing null fills the marker parameter.
        constructor.newInstance(pricePoints, center, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchListingPriceGraphPoints?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price_points")
    nullableListOfPricePointAdapter.toJson(writer, value.pricePoints)
    writer.name("center")
    nullableCenterAdapter.toJson(writer, value.center)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SearchListingPriceGraphPoints)"
}
