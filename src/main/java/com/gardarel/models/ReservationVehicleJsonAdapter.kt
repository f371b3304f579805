/*
 * Converts ReservationVehicle to and from a JSON object whose keys are the snake_case names in its
 * @Json annotations. fromJson starts every property at null and walks the object's keys. It
 * matches each key against a fixed options table and hands the value to one of three child
 * adapters, which are resolved from Moshi once at construction. toJson writes the same fourteen
 * keys back in the same order. The checks array is decoded by a list adapter that asks Moshi for
 * the ReservationVehicleCheck adapter, so each element passes through the sibling adapter class.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A code generated [com.squareup.moshi.JsonAdapter]. Do not modify.
 *
 * Source class: com.gardarel.models.ReservationVehicle
 */
public class ReservationVehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationVehicle>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson must keep the same order. Adding a key means adding it here and adding a branch
     * with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checks",
            "color", "created_at", "id", "length", "license_plate", "license_plate_state", "make",
            "model", "reservation_id", "updated_at", "vehicle_class", "vehicle_domain", "year")

    /**
     * A null JSON value or a missing key leaves the list null rather than empty.
     */
    private val nullableListOfReservationVehicleCheckAdapter:
            JsonAdapter<List<ReservationVehicle.ReservationVehicleCheck>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ReservationVehicle.ReservationVehicleCheck::class.java), emptySet(), "reservationVehicleChecks")

    /**
     * One String? adapter serves all ten string properties. The field name passed names only the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "color")

    /**
     * javaObjectType asks for the boxed Integer type, which can hold null, instead of primitive
     * int. The same adapter serves id, length and reservationId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * The capacity 40 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 18
     * for "ReservationVehicle" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ReservationVehicle").append(')') }

    public override fun fromJson(reader: JsonReader): ReservationVehicle {
        var reservationVehicleChecks: List<ReservationVehicle.ReservationVehicleCheck>? = null
        var color: String? = null
        var createdAt: String? = null
        var id: Int? = null
        var length: Int? = null
        var licensePlate: String? = null
        var licensePlateState: String? = null
        var make: String? = null
        var model: String? = null
        var reservationId: Int? = null
        var updatedAt: String? = null
        var vehicleClass: String? = null
        var vehicleDomain: String? = null
        var year: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins. A key that never
            // appears leaves its property at the initial null.
            when (reader.selectName(options)) {
                0 -> reservationVehicleChecks = nullableListOfReservationVehicleCheckAdapter.fromJson(reader)
                1 -> color = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableIntAdapter.fromJson(reader)
                4 -> length = nullableIntAdapter.fromJson(reader)
                5 -> licensePlate = nullableStringAdapter.fromJson(reader)
                6 -> licensePlateState = nullableStringAdapter.fromJson(reader)
                7 -> make = nullableStringAdapter.fromJson(reader)
                8 -> model = nullableStringAdapter.fromJson(reader)
                9 -> reservationId = nullableIntAdapter.fromJson(reader)
                10 -> updatedAt = nullableStringAdapter.fromJson(reader)
                11 -> vehicleClass = nullableStringAdapter.fromJson(reader)
                12 -> vehicleDomain = nullableStringAdapter.fromJson(reader)
                13 -> year = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped. Skipping only the name would make the next
                    // loop pass read the value as a key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits just after this object, which an enclosing
        // reader such as a list adapter relies on.
        reader.endObject()
        return ReservationVehicle(
            reservationVehicleChecks = reservationVehicleChecks,
            color = color,
            createdAt = createdAt,
            id = id,
            length = length,
            licensePlate = licensePlate,
            licensePlateState = licensePlateState,
            make = make,
            model = model,
            reservationId = reservationId,
            updatedAt = updatedAt,
            vehicleClass = vehicleClass,
            vehicleDomain = vehicleDomain,
            year = year
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ReservationVehicle?) {
        // A null vehicle cannot be written as an object. Callers that need a JSON null must use
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written even when a property is null. Whether such an entry
        // appears as null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("checks")
        nullableListOfReservationVehicleCheckAdapter.toJson(writer,
                value_.reservationVehicleChecks)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("length")
        nullableIntAdapter.toJson(writer, value_.length)
        writer.name("license_plate")
        nullableStringAdapter.toJson(writer, value_.licensePlate)
        writer.name("license_plate_state")
        nullableStringAdapter.toJson(writer, value_.licensePlateState)
        writer.name("make")
        nullableStringAdapter.toJson(writer, value_.make)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("reservation_id")
        nullableIntAdapter.toJson(writer, value_.reservationId)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("vehicle_class")
        nullableStringAdapter.toJson(writer, value_.vehicleClass)
        writer.name("vehicle_domain")
        nullableStringAdapter.toJson(writer, value_.vehicleDomain)
        writer.name("year")
        nullableStringAdapter.toJson(writer, value_.year)
        writer.endObject()
    }
}
