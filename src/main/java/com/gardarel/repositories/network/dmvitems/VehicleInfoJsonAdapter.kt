/*
 * Converts VehicleInfo to and from a JSON object with six required strings and an optional
 * operating_group. fromJson stores the six strings in an array indexed like the options list and
 * checks them all after the object closes. It then builds VehicleInfo from them by position.
 * operating_group is applied only when its key was seen. toJson writes all seven keys.
 */
package com.gardarel.repositories.network.dmvitems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleInfo>() {
    /**
     * Indexes 0 to 5 double as array slots in fromJson and are passed to VehicleInfo's constructor
     * in this order, so reordering or inserting names changes which property gets which string.
     * operating_group must stay at index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicle_type", "license", "make", "model", "year",
            "color", "operating_group")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vehicleType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "operatingGroup")

    /** The six strings are required; a missing operating_group is derived from the vehicle type. */
    override fun fromJson(reader: JsonReader): VehicleInfo {
        val values = arrayOfNulls<String>(6)
        var operatingGroup: String? = null
        // Presence is tracked separately because an explicit null must still replace what the
        // six-argument constructor sets, while an absent key must leave it alone.
        var operatingGroupSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                in 0..5 -> values[index] = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value '${options.strings()[index]}' was null at ${reader.path}")
                6 -> {
                    operatingGroup = nullableStringAdapter.fromJson(reader)
                    operatingGroupSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Slots are checked in options order, so when several keys are absent the first one in
        // that order is reported.
        values.forEachIndexed { index, value ->
            if (value == null) throw JsonDataException("Required value '${options.strings()[index]}' missing at ${reader.path}")
        }
        // The !! operators cannot throw, because the loop above has already rejected every null
        // slot.
        val info = VehicleInfo(values[0]!!, values[1]!!, values[2]!!, values[3]!!, values[4]!!, values[5]!!)
        // copy keeps the six strings and replaces only operatingGroup. Without the key, the value
        // set by VehicleInfo's constructor stays.
        return if (operatingGroupSet) info.copy(operatingGroup = operatingGroup) else info
    }

    override fun toJson(writer: JsonWriter, value_m: VehicleInfo?) {
        if (value_m == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicle_type")
        stringAdapter.toJson(writer, value_m.vehicleType)
        writer.name("license")
        // The licensePlateNumber property is written under the JSON name license.
        stringAdapter.toJson(writer, value_m.licensePlateNumber)
        writer.name("make")
        stringAdapter.toJson(writer, value_m.make)
        writer.name("model")
        stringAdapter.toJson(writer, value_m.model)
        writer.name("year")
        stringAdapter.toJson(writer, value_m.year)
        writer.name("color")
        stringAdapter.toJson(writer, value_m.color)
        writer.name("operating_group")
        nullableStringAdapter.toJson(writer, value_m.operatingGroup)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehicleInfo)"
}
