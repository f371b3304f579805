/*
 * Moshi adapter that turns a JSON object into a SpotType and back. fromJson reads the object's
 * keys one by one, maps each key to an index in the options table, decodes the value with the Int,
 * nullable Int or bundle adapter, and keeps it in a local variable. After the object closes it
 * builds SpotType, failing if any of count, length, width or price_recommendations was never seen.
 * toJson writes all six keys in a fixed order, handing the two optional prices to the nullable
 * adapter.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SpotTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpotType>() {
  /**
   * selectName returns a key's position in this list, so these names must stay in step with the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count",
      "fixed_price", "length", "minimum_smart_price", "price_recommendations", "width")

  /**
   * One non-null Int adapter is shared by count, length and width.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * The boxed Integer type lets a JSON null decode to null for the optional prices instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "fixedPriceCents")

  private val priceRecommendationBundleAdapter: JsonAdapter<PriceRecommendationBundle> =
      moshi.adapter(PriceRecommendationBundle::class.java, emptySet(), "priceRecommendationBundle")

  override fun toString(): String = "GeneratedJsonAdapter(${"SpotType"})"

  override fun fromJson(reader: JsonReader): SpotType {
    // Each local stays null until its key appears; if a key repeats, the later value wins.
    var count_: Int? = null
    var fixedPriceCents: Int? = null
    var length: Int? = null
    var minimumSmartPriceCents: Int? = null
    var priceRecommendationBundle: PriceRecommendationBundle? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull, while an
          // absent key is caught only after the loop by missingProperty.
          count_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        1 -> {
          // A JSON null and an absent fixed_price both leave the price null.
          fixedPriceCents = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length",
              reader)
        }
        3 -> {
          minimumSmartPriceCents = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          priceRecommendationBundle =
              priceRecommendationBundleAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("priceRecommendationBundle", "price_recommendations", reader)
        }
        5 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two price fields may stay null here; any other field still null throws
    // missingProperty.
    return SpotType(
        count = count_ ?: throw Util.missingProperty("count", "count", reader),
        fixedPriceCents = fixedPriceCents,
        length = length ?: throw Util.missingProperty("length", "length", reader),
        minimumSmartPriceCents = minimumSmartPriceCents,
        priceRecommendationBundle = priceRecommendationBundle ?: throw
                Util.missingProperty("priceRecommendationBundle", "price_recommendations", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SpotType?) {
    // The adapter does not accept a null SpotType; callers that need null must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_!!.count)
    writer.name("fixed_price")
    nullableIntAdapter.toJson(writer, value_.fixedPriceCents)
    writer.name("length")
    intAdapter.toJson(writer, value_.length)
    writer.name("minimum_smart_price")
    nullableIntAdapter.toJson(writer, value_.minimumSmartPriceCents)
    writer.name("price_recommendations")
    priceRecommendationBundleAdapter.toJson(writer, value_.priceRecommendationBundle)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
