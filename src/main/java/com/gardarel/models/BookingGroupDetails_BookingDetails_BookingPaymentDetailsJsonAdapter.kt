/*
 * Maps BookingPaymentDetails to and from a JSON object with four keys. Two of the keys hold lists
 * of ListingFee and share one list adapter. The other two hold nested objects whose adapters Moshi
 * supplies for BookingPaymentMethod and BookingSalesTaxFees. fromJson fills nullable locals by
 * option index and builds the object at the end, and toJson writes the four keys in a fixed order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingGroupDetails_BookingDetails_BookingPaymentDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingPaymentDetails>() {
  /**
   * Indexes 0 to 3 line up with the branches in fromJson. The list keys sit at 0 and 2 and are
   * read by the same adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "first_month_ppp_fees", "payment_method",
      "ppp_fees", "sales_tax_fees")

  /**
   * This adapter is used for both first_month_ppp_fees and ppp_fees. Its type comes from
   * Types.newParameterizedType, so it decodes a JSON array whose items are ListingFee objects.
   */
  private val nullableListOfListingFeeAdapter: JsonAdapter<List<ListingFee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java),
      emptySet(), "firstMonthPppFees")

  private val nullableBookingPaymentMethodAdapter:
      JsonAdapter<BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingPaymentMethod?> =
      moshi.adapter(BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingPaymentMethod::class.java,
      emptySet(), "paymentMethod")

  private val nullableBookingSalesTaxFeesAdapter:
      JsonAdapter<BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingSalesTaxFees?> =
      moshi.adapter(BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingSalesTaxFees::class.java,
      emptySet(), "salesTaxFees")

  override fun toString(): String =
      ("GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingPaymentDetails)")
  
  override fun fromJson(reader: JsonReader):
      BookingGroupDetails.BookingDetails.BookingPaymentDetails {
    reader.beginObject()
    // Keys absent from the input stay null, and a duplicated key keeps the last value read.
    var firstMonthPppFees: List<ListingFee>? = null
    var paymentMethod:
        BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingPaymentMethod? = null
    var pppFees: List<ListingFee>? = null
    var salesTaxFees:
        BookingGroupDetails.BookingDetails.BookingPaymentDetails.BookingSalesTaxFees? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstMonthPppFees = nullableListOfListingFeeAdapter.fromJson(reader)
        1 -> paymentMethod = nullableBookingPaymentMethodAdapter.fromJson(reader)
        2 -> pppFees = nullableListOfListingFeeAdapter.fromJson(reader)
        3 -> salesTaxFees = nullableBookingSalesTaxFeesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping the value as well as the name keeps the reader aligned on the next pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingGroupDetails.BookingDetails.BookingPaymentDetails(
        firstMonthPppFees = firstMonthPppFees,
        paymentMethod = paymentMethod,
        pppFees = pppFees,
        salesTaxFees = salesTaxFees
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: BookingGroupDetails.BookingDetails.BookingPaymentDetails?) {
    if (value_ == null) {
      // A null value is rejected rather than written. Wrap the adapter with nullSafe() to allow
      // nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output order is fixed by these statements, not by the input. An input that lists
    // payment_method first comes back with first_month_ppp_fees first.
    writer.name("first_month_ppp_fees")
    nullableListOfListingFeeAdapter.toJson(writer, value_.firstMonthPppFees)
    writer.name("payment_method")
    nullableBookingPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("ppp_fees")
    nullableListOfListingFeeAdapter.toJson(writer, value_.pppFees)
    writer.name("sales_tax_fees")
    nullableBookingSalesTaxFeesAdapter.toJson(writer, value_.salesTaxFees)
    writer.endObject()
  }
}
