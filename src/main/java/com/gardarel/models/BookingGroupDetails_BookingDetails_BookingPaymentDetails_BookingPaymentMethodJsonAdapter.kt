/*
 * Converts a payment method between JSON and BookingPaymentMethod. One nullable string adapter
 * handles both brand and last_four: fromJson reads them in any order, and toJson writes them back
 * under the same keys.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingDetails_BookingPaymentDetails_BookingPaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingPaymentMethod>() {
  /**
   * Index 0 is brand and index 1 is last_four, matching the branches in fromJson. Any other key is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "brand",
      "last_four")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "brand")

  override fun toString(): String =
      "GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingPaymentMethod)"
  
  override fun fromJson(reader: JsonReader):
      BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingPaymentMethod {
    reader.beginObject()
    var brand: String? = null
    var lastFour: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brand = nullableStringAdapter.fromJson(reader)
        // last_four is kept as a String, so a quoted "0042" keeps the leading zeros that an
        // integer field would drop.
        1 -> lastFour = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingPaymentMethod(
        brand = brand,
        lastFour = lastFour
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingPaymentMethod?) {
    // A null value throws here. Callers must wrap the adapter with nullSafe() to write a nullable
    // payment method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("last_four")
    nullableStringAdapter.toJson(writer, value_.lastFour)
    writer.endObject()
  }
}
