/*
 * Reads and writes DeprecatedExternalPromotions as a JSON object with one field, mobile_promotion.
 * fromJson goes through the object's names using the options table. Index 0 reads the value
 * through a nullable String adapter, and -1 skips both the unknown name and its value. If the
 * field is absent, the result holds null. toJson rejects a null object and then writes the one
 * name followed by its value.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExternalPromotions_DeprecatedExternalPromotionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalPromotions.DeprecatedExternalPromotions>() {
  /**
   * Positions here must match the selectName branches below, so index 0 means mobile_promotion.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobile_promotion")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "mobilePromotions"
    )

  override fun toString(): String = buildString(
      69) {
      append("GeneratedJsonAdapter(")
        .append("ExternalPromotions.DeprecatedExternalPromotions")
        .append(')')
    }

  override fun fromJson(reader: JsonReader):
      ExternalPromotions.DeprecatedExternalPromotions {
    var mobilePromotions0: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the field appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> mobilePromotions0 = nullableStringAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    return ExternalPromotions.DeprecatedExternalPromotions(
        mobilePromotions = mobilePromotions0
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ExternalPromotions.DeprecatedExternalPromotions?) {
    // A null object can't be written directly; wrapping with nullSafe() handles null before this
    // point is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("mobile_promotion")
    nullableStringAdapter.toJson(writer, value_.mobilePromotions)
    writer.endObject()
  }
}
