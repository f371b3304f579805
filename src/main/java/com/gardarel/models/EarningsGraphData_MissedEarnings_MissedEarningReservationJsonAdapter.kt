/*
 * Converts one missed-earning reservation between a JSON object and
 * EarningsGraphData.MissedEarnings.MissedEarningReservation using Moshi. fromJson matches each key
 * against the options table and reads values through two delegate adapters, one for ints and one
 * for strings, obtained from the Moshi instance at construction. It builds the object only once
 * all five keys have been seen with non-null values. toJson writes the same five keys back in a
 * fixed order, so reading and then writing keeps the values but drops any unknown keys.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class EarningsGraphData_MissedEarnings_MissedEarningReservationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EarningsGraphData.MissedEarnings.MissedEarningReservation>() {

  /**
   * Index order here is the contract with the when branches in fromJson: selectName returns 0 for
   * reservation_id through 4 for status, so reordering or inserting a name must shift the branch
   * numbers with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "reservation_id",
      "missed_earnings",
      "created_at",
      "start_date",
      "status"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "reservationId")

  /**
   * One string adapter serves created_at, start_date and status, so the two date fields are kept
   * as the raw strings from the JSON.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "createdAt")

  override fun toString(): String =
      "GeneratedJsonAdapter(EarningsGraphData.MissedEarnings.MissedEarningReservation)"

  override fun fromJson(reader: JsonReader): EarningsGraphData.MissedEarnings.MissedEarningReservation {
    // A null local means the key has not been read yet, because a JSON null for any known key
    // throws at once; after the loop a null therefore marks a missing key.
    var reservationId: Int? = null
    var missedEarnings: Int? = null
    var createdAt: String? = null
    var startDate: String? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            reservationId = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)
        }
        1 -> {
            missedEarnings = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("missedEarnings", "missed_earnings", reader)
        }
        2 -> {
            createdAt = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        }
        3 -> {
            startDate = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("startDate", "start_date", reader)
        }
        4 -> {
            status = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EarningsGraphData.MissedEarnings.MissedEarningReservation(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservation_id", reader),
        missedEarnings = missedEarnings ?: throw Util.missingProperty("missedEarnings",
            "missed_earnings", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: EarningsGraphData.MissedEarnings.MissedEarningReservation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation_id")
    intAdapter.toJson(writer, value.reservationId)
    writer.name("missed_earnings")
    intAdapter.toJson(writer, value.missedEarnings)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("start_date")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
