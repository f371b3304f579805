/*
 * Maps JSON objects with a "reservation_ids" key to and from IgnoreMissingEarningsRequestBody
 * using Moshi's streaming reader and writer. fromJson scans the names, keeps the one it knows and
 * skips the rest, then builds the body only after the object is closed. The list of ints is
 * handled by an adapter taken once from the Moshi instance passed to the constructor.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IgnoreMissingEarningsRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<IgnoreMissingEarningsRequestBody>() {
    /**
     * selectName returns 0 for "reservation_ids" and -1 for any other key, which is what the when
     * branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservation_ids")
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "reservationIds")

    public override fun fromJson(reader: JsonReader): IgnoreMissingEarningsRequestBody {
        var reservationIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and if the key repeats, the last value
                // wins.
                0 -> reservationIds = listOfIntAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reservationIds", "reservation_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no "reservation_ids" key, such as {}, throws missingProperty here instead of
        // producing an empty list.
        return IgnoreMissingEarningsRequestBody(
            reservationIds = reservationIds ?: throw
                    Util.missingProperty("reservationIds", "reservation_ids", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: IgnoreMissingEarningsRequestBody?) {
        // Nulls are rejected, so callers who need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservation_ids")
        listOfIntAdapter.toJson(writer, value_.reservationIds)
        writer.endObject()
    }

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("IgnoreMissingEarningsRequestBody")
            .append(')')
    }
}
