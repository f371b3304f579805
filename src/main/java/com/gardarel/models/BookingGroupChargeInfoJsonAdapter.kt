/*
 * Reads and writes BookingGroupChargeInfo as a JSON object through Moshi, using one shared
 * nullable String adapter for both keys. fromJson walks the object once, keeps the value of each
 * known key and skips the rest, so a key that is absent or JSON null leaves its field null; toJson
 * writes the same two keys in a fixed order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BookingGroupChargeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingGroupChargeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "first_month_charge",
      "monthly_charge")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstMonthCharge")

  public override fun fromJson(reader: JsonReader): BookingGroupChargeInfo {
    var firstMonthCharge: String? = null
    var monthlyCharge: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, 0 or 1, or -1 for any other name; if a key
      // repeats, the later value wins.
      when (reader.selectName(options)) {
        0 -> firstMonthCharge = nullableStringAdapter.fromJson(reader)
        1 -> monthlyCharge = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingGroupChargeInfo(
        firstMonthCharge = firstMonthCharge,
        monthlyCharge = monthlyCharge
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingGroupChargeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_month_charge")
    nullableStringAdapter.toJson(writer, value_.firstMonthCharge)
    writer.name("monthly_charge")
    nullableStringAdapter.toJson(writer, value_.monthlyCharge)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of the result: 21 characters of the prefix, 22 of the
   * class name and one parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookingGroupChargeInfo").append(')') }
}
