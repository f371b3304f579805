/*
 * Serializes BookingSalesTaxFees as a JSON object holding an adjusted price, a config hash and a
 * price. The two integer keys share one nullable Int adapter and are copied into properties named
 * in cents with no scaling. fromJson gathers the three keys by option index, and toJson writes
 * them back in a fixed order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingDetails_BookingPaymentDetails_BookingSalesTaxFeesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingSalesTaxFees>() {
  /**
   * Index 0, adjusted_price, fills mAdjustedPriceCents. Index 1, config_hash, fills configHash.
   * Index 2, price, fills mPriceCents.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "adjusted_price",
      "config_hash", "price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mAdjustedPriceCents")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "configHash")

  override fun toString(): String =
      "GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingSalesTaxFees)"
  
  override fun fromJson(reader: JsonReader):
      BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingSalesTaxFees {
    reader.beginObject()
    // Each property stays null when its key is absent, and a repeated key keeps its last value.
    var mAdjustedPriceCents: Int? = null
    var configHash: String? = null
    var mPriceCents: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mAdjustedPriceCents = nullableIntAdapter.fromJson(reader)
        1 -> configHash = nullableStringAdapter.fromJson(reader)
        // A JSON price of 1500 becomes mPriceCents 1500. A fractional price such as 15.5 makes the
        // Int adapter throw instead of rounding.
        2 -> mPriceCents = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingSalesTaxFees(
        mAdjustedPriceCents = mAdjustedPriceCents,
        configHash = configHash,
        mPriceCents = mPriceCents
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingSalesTaxFees?) {
    if (value_ == null) {
      // Writing a null value throws. Wrap the adapter with nullSafe() to allow nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adjusted_price")
    nullableIntAdapter.toJson(writer, value_.mAdjustedPriceCents)
    writer.name("config_hash")
    nullableStringAdapter.toJson(writer, value_.configHash)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.mPriceCents)
    writer.endObject()
  }
}
