/*
 * Reads and writes one EarningsGraphData.MonthlyEarning as a JSON object of five required integer
 * keys: month, year, processed, pending and missed. A single int adapter taken from Moshi handles
 * every field. fromJson collects values into nullable locals while stepping through the keys in
 * any order, skips keys it does not know, and throws if any of the five is null or absent. toJson
 * emits the five keys in the order the constructor declares them.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class EarningsGraphData_MonthlyEarningJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EarningsGraphData.MonthlyEarning>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "month",
      "year",
      "processed",
      "pending",
      "missed"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "month")

  override fun toString(): String = "GeneratedJsonAdapter(EarningsGraphData.MonthlyEarning)"

  override fun fromJson(reader: JsonReader): EarningsGraphData.MonthlyEarning {
    var month: Int? = null
    var year: Int? = null
    var processed: Int? = null
    var pending: Int? = null
    var missed: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is accepted and the later value wins, since each branch simply overwrites
      // its local.
      when (reader.selectName(options)) {
        0 -> {
          month = intAdapter.fromJson(reader) ?: throw unexpectedNull("month", "month",
              reader)
        }
        1 -> {
          year = intAdapter.fromJson(reader) ?: throw unexpectedNull("year", "year", reader)
        }
        2 -> {
          processed = intAdapter.fromJson(reader) ?: throw unexpectedNull("processed",
              "processed", reader)
        }
        3 -> {
          pending = intAdapter.fromJson(reader) ?: throw unexpectedNull("pending", "pending",
              reader)
        }
        4 -> {
          missed = intAdapter.fromJson(reader) ?: throw unexpectedNull("missed", "missed",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to come first because a -1 from selectName leaves the unmatched name
          // unread; skipValue then discards the whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so for {"month": 4, "pending": 0} the loop succeeds and the
    // throw comes here, naming year as the first missing property.
    return EarningsGraphData.MonthlyEarning(
        month = month ?: throw missingProperty("month", "month", reader),
        year = year ?: throw missingProperty("year", "year", reader),
        processed = processed ?: throw missingProperty("processed", "processed", reader),
        pending = pending ?: throw missingProperty("pending", "pending", reader),
        missed = missed ?: throw missingProperty("missed", "missed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EarningsGraphData.MonthlyEarning?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("month")
    intAdapter.toJson(writer, value.month)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.name("processed")
    intAdapter.toJson(writer, value.processed)
    writer.name("pending")
    intAdapter.toJson(writer, value.pending)
    writer.name("missed")
    intAdapter.toJson(writer, value.missed)
    writer.endObject()
  }
}
