/*
 * Converts DraftVehicleSpotTypeResponse to and from a JSON object whose only recognised key,
 * spot_types, must hold a non-null list. Other keys are skipped on read. Decoding each element is
 * left to the SpotType adapter that Moshi supplies.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DraftVehicleSpotTypeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DraftVehicleSpotTypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "spot_types"
    )

    /**
     * Built from a parameterized List type so that Moshi can resolve the SpotType element adapter.
     */
    private val listOfSpotTypeAdapter: JsonAdapter<List<SpotType>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SpotType::class.java
        ),
        emptySet(), "spotTypes"
    )

    override fun fromJson(reader: JsonReader): DraftVehicleSpotTypeResponse {
        var spotTypes: List<SpotType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    spotTypes = listOfSpotTypeAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an empty array is accepted and gives
                    // an empty list.
                    if (spotTypes == null) {
                        throw Util.unexpectedNull(
                            "spotTypes", "spot_types",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // A null here means spot_types never appeared, so for example {} throws a missing-property
        // error.
        return DraftVehicleSpotTypeResponse(
            spotTypes = spotTypes ?: throw Util.missingProperty(
                "spotTypes", "spot_types",
                reader
            )
        )
    }

    /**
     * A null root is rejected, so a null-safe wrapper is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value_: DraftVehicleSpotTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("spot_types")
        listOfSpotTypeAdapter.toJson(writer, value_.spotTypes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DraftVehicleSpotTypeResponse" + ")"
    }
}
