/*
 * Converts EarningsGraphData.MissedEarnings to and from a JSON object with a single reservations
 * key. fromJson reads that key into a local and then calls the constructor directly, because the
 * class has no defaulted parameters. toJson writes the list back through the same list adapter.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EarningsGraphData_MissedEarningsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EarningsGraphData.MissedEarnings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reservations")

    /**
     * The result type of this list adapter is non-null, so fromJson treats a null from it as an
     * error.
     */
    private val listOfMissedEarningReservationAdapter:
            JsonAdapter<List<EarningsGraphData.MissedEarnings.MissedEarningReservation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        EarningsGraphData.MissedEarnings.MissedEarningReservation::class.java), emptySet(), "reservations")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("EarningsGraphData.MissedEarnings")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EarningsGraphData.MissedEarnings {
        reader.beginObject()

        var reservations: List<EarningsGraphData.MissedEarnings.MissedEarningReservation>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Other keys are skipped, so extra fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null list throws unexpectedNull immediately, while an empty array
                // gives an empty list.
                0 -> reservations = listOfMissedEarningReservationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reservations", "reservations", reader)
            }
        }
        reader.endObject()
        // An absent key leaves reservations null, and missingProperty is raised here only after
        // the whole object has been read.
        return EarningsGraphData.MissedEarnings(
            reservations ?: throw Util.missingProperty("reservations", "reservations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EarningsGraphData.MissedEarnings?) {
        if (value_ == null) {
            // Throws rather than writing JSON null; wrapping this adapter with nullSafe() is what
            // handles null values.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservations")
        listOfMissedEarningReservationAdapter.toJson(writer, value_.reservations)
        writer.endObject()
    }
}
