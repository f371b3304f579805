package com.gardarel.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import util.Util

/**
 * MissedEarnings has no defaulted fields, so no mask or cached constructor is needed.
 */
class EarningsGraphData_MissedEarningsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EarningsGraphData.MissedEarnings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reservations")

    private val listOfMissedEarningReservationAdapter:
            JsonAdapter<List<EarningsGraphData.MissedEarnings.MissedEarningReservation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        EarningsGraphData.MissedEarnings.MissedEarningReservation::class.java), emptySet(), "reservations")

    /**
     * 54 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("EarningsGraphData.MissedEarnings")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EarningsGraphData.MissedEarnings {
        reader.b()

        var reservations: List<EarningsGraphData.MissedEarnings.MissedEarningReservation>? = null
        while (reader.p()) {
            when (reader.z0(options)) {
                -1 -> {
                    reader.G0()
                    reader.I0()
                }
                // A null reservations value throws immediately. An empty array is accepted as an
                // empty list.
                0 -> reservations = listOfMissedEarningReservationAdapter.fromJson(reader)
                    ?: throw Util.m("reservations", "reservations", reader)
            }
        }
        reader.i()
        // Throws if the reservations key never appeared in the object.
        return EarningsGraphData.MissedEarnings(
            reservations ?: throw Util.g("reservations", "reservations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EarningsGraphData.MissedEarnings?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.w("reservations")
        listOfMissedEarningReservationAdapter.toJson(writer, value_.reservations)
        writer.m()
    }
}
