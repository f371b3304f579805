/*
 * Reads and writes DisallowedVehicleGroup as a JSON object with a required display_name string and
 * a required options list of VehicleOption. fromJson matches each key against options and hands
 * the list to the adapter Moshi resolves for List<VehicleOption>. It builds the group only after
 * both keys have been seen, and toJson writes both keys back under the same names.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class DisallowedVehicleGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisallowedVehicleGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")
    /**
     * Read and written under the JSON key options rather than the property name, in both
     * directions.
     */
    private val listOfVehicleOptionAdapter: JsonAdapter<List<VehicleOption>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VehicleOption::class.java),
            emptySet(),
            "disallowedVehicleOptions",
        )

    override fun fromJson(reader: JsonReader): DisallowedVehicleGroup {
        reader.beginObject()
        var displayName: String? = null
        var disallowedVehicleOptions: List<VehicleOption>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null for either key fails at once, but a key missing entirely fails only after
                // endObject, so {"display_name":"Vans"} throws missingProperty for
                // disallowedVehicleOptions.
                0 ->
                    displayName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                1 ->
                    disallowedVehicleOptions =
                        listOfVehicleOptionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("disallowedVehicleOptions", "options", reader)
            }
        }
        reader.endObject()
        return DisallowedVehicleGroup(
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            disallowedVehicleOptions =
                disallowedVehicleOptions ?: throw Util.missingProperty("disallowedVehicleOptions", "options", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisallowedVehicleGroup?) {
        // A null group is rejected; wrap the adapter with nullSafe() to allow one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("options")
        listOfVehicleOptionAdapter.toJson(writer, value_.disallowedVehicleOptions)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(DisallowedVehicleGroup)")
}
