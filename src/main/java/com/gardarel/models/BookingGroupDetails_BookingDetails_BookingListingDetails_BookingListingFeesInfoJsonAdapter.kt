/*
 * Reads and writes the fee block of a booking listing: a JSON object with two lists, a policy id
 * and a monthly price. The list adapters are requested from Moshi for List<AdjustedFee> and
 * List<ListingFee>, so each element is decoded by whatever adapter Moshi holds for that element
 * type. fromJson collects the four keys in any order into nullable locals, and toJson writes them
 * back under the same spellings.
 */
package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingGroupDetails_BookingDetails_BookingListingDetails_BookingListingFeesInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingListingDetails.BookingListingFeesInfo>()
    {
  /**
   * The first two keys are snake_case and the last two are capitalized. Because selectName
   * compares exactly, "late_fee_policy_id" or "monthly_price" would be skipped here. The index
   * order must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "adjusted_fees",
      "fees", "LateFeePolicyId",
      "MonthlyPrice")

  private val nullableListOfAdjustedFeeAdapter: JsonAdapter<List<AdjustedFee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdjustedFee::class.java),
      emptySet(), "adjustedFees")

  private val nullableListOfListingFeeAdapter: JsonAdapter<List<ListingFee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java),
      emptySet(), "fees")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "lateFeePolicyId")

  /**
   * Decodes "MonthlyPrice" into mMonthlyPriceCents with no scaling, so a JSON 120000 is stored as
   * 120000.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mMonthlyPriceCents")

  override fun toString(): String =
      StringTable.get(101, "GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingListingDetails.BookingListingFeesInfo)")
  
  override fun fromJson(reader: JsonReader):
      BookingGroupDetails.BookingDetails.BookingListingDetails.BookingListingFeesInfo {
    reader.beginObject()
    // An empty object {}, or one holding only unknown keys, yields a BookingListingFeesInfo with
    // all four properties null.
    var adjustedFees: List<AdjustedFee>? = null
    var fees: List<ListingFee>? = null
    var lateFeePolicyId: String? = null
    var mMonthlyPriceCents: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adjustedFees = nullableListOfAdjustedFeeAdapter.fromJson(reader)
        1 -> fees = nullableListOfListingFeeAdapter.fromJson(reader)
        2 -> lateFeePolicyId = nullableStringAdapter.fromJson(reader)
        3 -> mMonthlyPriceCents = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value leaves the reader positioned on the next name or on the closing
          // brace.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingGroupDetails.BookingDetails.BookingListingDetails.BookingListingFeesInfo(
        adjustedFees = adjustedFees,
        fees = fees,
        lateFeePolicyId = lateFeePolicyId,
        mMonthlyPriceCents = mMonthlyPriceCents
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: BookingGroupDetails.BookingDetails.BookingListingDetails.BookingListingFeesInfo?) {
    // A null value throws instead of being written as JSON null. Wrap the adapter with nullSafe()
    // for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adjusted_fees")
    nullableListOfAdjustedFeeAdapter.toJson(writer, value_.adjustedFees)
    writer.name("fees")
    nullableListOfListingFeeAdapter.toJson(writer, value_.fees)
    writer.name("LateFeePolicyId")
    nullableStringAdapter.toJson(writer, value_.lateFeePolicyId)
    writer.name("MonthlyPrice")
    nullableIntAdapter.toJson(writer, value_.mMonthlyPriceCents)
    writer.endObject()
  }
}
