/*
 * Maps the six nullable fields of ReservationRequest.RequestStorageClassFields to a JSON object
 * and back. fromJson collects each recognised key into a local, with nothing required, and then
 * calls the constructor with all six. toJson writes all six keys in the same order as options.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationRequest_RequestStorageClassFieldsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationRequest.RequestStorageClassFields>() {
    /**
     * The JSON key "license" feeds licensePlateNumber; every other key matches its property in
     * snake case. The index order must match fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "license", "license_plate_state", "make", "model", "year", "color"
    )

    /**
     * This one adapter serves all five string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "licensePlateNumber")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "year")

    override fun toString(): String =
        "GeneratedJsonAdapter(ReservationRequest.RequestStorageClassFields)"

    /**
     * Absent keys and explicit-null keys both leave the property null, so the result cannot tell
     * them apart. For example, {"year":2020} gives year 2020 and five nulls.
     */
    override fun fromJson(reader: JsonReader): ReservationRequest.RequestStorageClassFields {
        var licensePlateNumber: String? = null
        var licensePlateState: String? = null
        var make: String? = null
        var model: String? = null
        var year: Int? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> licensePlateNumber = nullableStringAdapter.fromJson(reader)
                1 -> licensePlateState = nullableStringAdapter.fromJson(reader)
                2 -> make = nullableStringAdapter.fromJson(reader)
                3 -> model = nullableStringAdapter.fromJson(reader)
                4 -> year = nullableIntAdapter.fromJson(reader)
                5 -> color = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationRequest.RequestStorageClassFields(
            licensePlateNumber = licensePlateNumber,
            licensePlateState = licensePlateState,
            make = make,
            model = model,
            year = year,
            color = color
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationRequest.RequestStorageClassFields?) {
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("license")
        nullableStringAdapter.toJson(writer, value.licensePlateNumber)
        writer.name("license_plate_state")
        nullableStringAdapter.toJson(writer, value.licensePlateState)
        writer.name("make")
        nullableStringAdapter.toJson(writer, value.make)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value.year)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
