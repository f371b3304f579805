/*
 * Reads and writes FixedPriceRecommendation as a JSON object with the keys min, mid, max and rate.
 * fromJson collects values into nullable locals, then builds the object, and throws if any of the
 * three prices is missing. The rate is optional and may be null. toJson writes all four keys in
 * the same order.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON [JsonAdapter] for [FixedPriceRecommendation], used with [Moshi].
 */
class FixedPriceRecommendationJsonAdapter(moshi: Moshi) : JsonAdapter<FixedPriceRecommendation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "mid", "max", "rate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "minDollars")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "rate")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FixedPriceRecommendation").append(')') }

  override fun fromJson(reader: JsonReader): FixedPriceRecommendation {
    var minDollars: Int? = null
    var midDollars: Int? = null
    var maxDollars: Int? = null
    var rate: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any price key fails here with unexpectedNull, which names both the
        // property and the key, instead of reaching the missing-key check.
        0 -> minDollars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minDollars",
            "min", reader)
        1 -> midDollars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("midDollars",
            "mid", reader)
        2 -> maxDollars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDollars",
            "max", reader)
        3 -> rate = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"min":10,"mid":20,"max":30} gives a null rate, while {"min":10,"mid":20}
    // throws missingProperty for maxDollars. A repeated key keeps its last value.
    return FixedPriceRecommendation(
        minDollars = minDollars ?: throw Util.missingProperty("minDollars", "min", reader),
        midDollars = midDollars ?: throw Util.missingProperty("midDollars", "mid", reader),
        maxDollars = maxDollars ?: throw Util.missingProperty("maxDollars", "max", reader),
        rate = rate
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: FixedPriceRecommendation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, value.minDollars)
    writer.name("mid")
    intAdapter.toJson(writer, value.midDollars)
    writer.name("max")
    intAdapter.toJson(writer, value.maxDollars)
    writer.name("rate")
    nullableDoubleAdapter.toJson(writer, value.rate)
    writer.endObject()
  }
}
