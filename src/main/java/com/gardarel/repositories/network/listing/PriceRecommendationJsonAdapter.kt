/*
 * Converts PriceRecommendation to and from a JSON object with integer fields max, min and mid,
 * passing each number through Moshi's Int adapter. Reading accepts the keys in any order and skips
 * unknown ones. It fails on a null or missing field. Writing emits all three keys in max, min, mid
 * order and rejects a null value.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSamConstructor", "PublicApiImplicitType", "PropertyName")

public class PriceRecommendationJsonAdapter(moshi: Moshi) : JsonAdapter<PriceRecommendation>() {
  /**
   * Key positions here match the when branches in fromJson: 0 is max, 1 is min, 2 is mid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max", "min", "mid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "max")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PriceRecommendation").append(')') }

  public override fun fromJson(reader: JsonReader): PriceRecommendation {
    var max: Int? = null
    var min: Int? = null
    var mid: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, and both the name and its value are
      // skipped, so extra fields don't fail parsing.
      when (reader.selectName(this.options)) {
        0 -> max = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
            reader)
        1 -> min = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
            reader)
        2 -> mid = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mid", "mid",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, and a key never seen throws here with its name;
    // for example, {"max":10,"min":5} fails on mid.
    return PriceRecommendation(
        max = max ?: throw Util.missingProperty("max", "max", reader),
        min = min ?: throw Util.missingProperty("min", "min", reader),
        mid = mid ?: throw Util.missingProperty("mid", "mid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceRecommendation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    this.intAdapter.toJson(writer, value_.max)
    writer.name("min")
    this.intAdapter.toJson(writer, value_.min)
    writer.name("mid")
    this.intAdapter.toJson(writer, value_.mid)
    writer.endObject()
  }
}
