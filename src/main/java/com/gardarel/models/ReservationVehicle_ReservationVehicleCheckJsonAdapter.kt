/*
 * Reads and writes one ReservationVehicleCheck as a JSON object, following the same steps as the
 * vehicle adapter. Every property starts null, known keys are matched through an options table,
 * and unknown keys are skipped. The vehicle adapter's list adapter reaches this class through
 * Moshi for each element of the checks array.
 */
package com.gardarel.models

import com.gardarel.models.ReservationVehicle.ReservationVehicleCheck
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReservationVehicle_ReservationVehicleCheckJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationVehicleCheck>() {
    /**
     * Index order here fixes the branch numbers in fromJson: created_at is 0 and vehicle_id is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "id",
            "updated_at", "value", "vehicle_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "createdAt")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Capacity 64 equals the result's length: 21 for the prefix, 42 for
     * "ReservationVehicle.ReservationVehicleCheck" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("ReservationVehicle.ReservationVehicleCheck").append(')')
            }

    public override fun fromJson(reader: JsonReader): ReservationVehicleCheck {
        var createdAt: String? = null
        var id: Int? = null
        var updatedAt: String? = null
        var value: String? = null
        var vehicleId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an absent key leaves its property
            // null.
            when (reader.selectName(options)) {
                0 -> createdAt = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> updatedAt = nullableStringAdapter.fromJson(reader)
                3 -> value = nullableStringAdapter.fromJson(reader)
                4 -> vehicleId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is still pending after selectName, so it is skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationVehicleCheck(
            createdAt = createdAt,
            id = id,
            updatedAt = updatedAt,
            value = value,
            vehicleId = vehicleId
        )
    }

    /**
     * Throws on a null check instead of writing JSON null. The five keys follow the options order,
     * and null properties are emitted or dropped according to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ReservationVehicleCheck?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("vehicle_id")
        nullableIntAdapter.toJson(writer, value_.vehicleId)
        writer.endObject()
    }
}
