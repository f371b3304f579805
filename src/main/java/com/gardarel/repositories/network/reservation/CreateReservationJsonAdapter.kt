/*
 * Moshi adapter for CreateReservation that maps start_date to startDate and storing to storing.
 * fromJson reads keys in any order, skips unknown ones, and builds the object after the closing
 * brace. startDate is rejected if null or missing. toJson writes both keys.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateReservationJsonAdapter(moshi: Moshi) : JsonAdapter<CreateReservation>() {
    /**
     * Index 0 and 1 here are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("start_date", "storing")
    /**
     * Both adapters are looked up from String::class.java; the Kotlin types differ only in whether
     * fromJson results are null-checked here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startDate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storing")

    override fun fromJson(reader: JsonReader): CreateReservation {
        var startDate: String? = null
        var storing: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for start_date throws immediately, before the rest of the
                // object is read.
                0 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startDate", "start_date", reader
                )
                // Missing and null storing both produce null.
                1 -> storing = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName consumes the key, skipValue the whole value
                    // after it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"storing":"x"} throws missingProperty for startDate here.
        return CreateReservation(
            startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
            storing = storing
        )
    }

    /**
     * Writes start_date first, then storing.
     */
    override fun toJson(writer: JsonWriter, value_: CreateReservation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("storing")
        nullableStringAdapter.toJson(writer, value_.storing)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateReservation)"
}
