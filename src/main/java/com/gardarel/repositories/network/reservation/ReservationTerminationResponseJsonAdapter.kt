/*
 * Reads and writes ReservationTerminationResponse, whose only key is "failures". Unknown keys are
 * skipped, and a missing or null "failures" gives a null map.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReservationTerminationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationTerminationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("failures")

    /**
     * The adapter is built from Map<Integer, FailureData>, so the JSON object's string keys are
     * read as integers. For example, {"failures":{"12":{"message":"m","error":null}}} yields a map
     * from 12 to FailureData("m", null).
     */
    private val nullableMapOfIntFailureDataAdapter: JsonAdapter<Map<Int, ReservationTerminationResponse.FailureData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Int::class.javaObjectType, ReservationTerminationResponse.FailureData::class.java
            ),
            emptySet(), "failuresMap"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReservationTerminationResponse)"

    override fun fromJson(reader: JsonReader): ReservationTerminationResponse {
        var failuresMap: Map<Int, ReservationTerminationResponse.FailureData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "failures" key replaces the whole map with the later one.
                0 -> failuresMap = nullableMapOfIntFailureDataAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationTerminationResponse(failuresMap = failuresMap)
    }

    override fun toJson(writer: JsonWriter, value: ReservationTerminationResponse?) {
        // A null response is rejected; wrap this adapter with nullSafe() to write null.
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("failures")
        nullableMapOfIntFailureDataAdapter.toJson(writer, value.failuresMap)
        writer.endObject()
    }
}
