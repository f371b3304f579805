/*
 * Converts the failure part of a reservation termination response between a JSON object and
 * FailureData, with "message" and "error" as optional strings. fromJson scans the keys once in any
 * order. A missing key stays null, and so does an explicit JSON null, so {} yields
 * FailureData(null, null). toJson writes message then error, and both fields go through the one
 * string adapter.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated JsonAdapter for [FailureData].  */
public class ReservationTerminationResponse_FailureDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationTerminationResponse.FailureData>() {
    /**
     * The index order must match the when branches in fromJson: selectName gives 0 for "message",
     * 1 for "error" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "message")

    public override fun fromJson(reader: JsonReader): ReservationTerminationResponse.FailureData {
        var message: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationTerminationResponse.FailureData(
            message = message,
            error = error,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ReservationTerminationResponse.FailureData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * A capacity of 64 is the exact length: 21 characters of prefix, 42 of type name and 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("ReservationTerminationResponse.FailureData").append(')')
        }
}
