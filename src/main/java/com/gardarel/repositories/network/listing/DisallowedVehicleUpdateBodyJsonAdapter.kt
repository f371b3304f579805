/*
 * Reads and writes DisallowedVehicleUpdateBody as a JSON object with two keys, and both keys are
 * required. fromJson matches names through options and fails immediately if either value is JSON
 * null. After the object ends, it also fails if either key never appeared. toJson writes
 * listing_id and then disallowed_vehicle_types.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DisallowedVehicleUpdateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DisallowedVehicleUpdateBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
		"listing_id",
		"disallowed_vehicle_types"
	)

    /**
     * Both adapters are typed as non-null, but fromJson still checks each result for null so it
     * can report the property and its JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "listingId")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "disallowedVehicleKeys")

  override fun fromJson(reader: JsonReader): DisallowedVehicleUpdateBody {
        var listingId: Int? = null
        var disallowedVehicleKeys: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If listing_id appears more than once, the last value wins.
                    listingId = intAdapter.fromJson(reader)
                    // A JSON null for listing_id fails here, before the rest of the object is
                    // read, with an error naming both the property and the key.
                    if (listingId == null) {
                        throw Util.unexpectedNull("listingId", "listing_id", reader)
                    }
                }
                1 -> {
                    disallowedVehicleKeys = listOfStringAdapter.fromJson(reader)
                    // The same applies to disallowed_vehicle_types, and an empty array passes this
                    // check.
                    if (disallowedVehicleKeys == null) {
                        throw Util.unexpectedNull("disallowedVehicleKeys", "disallowed_vehicle_types",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // Explicit nulls have already thrown, so a null here means the key was missing; for
        // example {"listing_id": 5} fails with a missing-property error for
        // disallowed_vehicle_types.
        return DisallowedVehicleUpdateBody(
            listingId = listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
            disallowedVehicleKeys = disallowedVehicleKeys ?: throw
                    Util.missingProperty("disallowedVehicleKeys", "disallowed_vehicle_types",
                    reader)
        )
    }

  /**
   * Both values are non-null by type, so each is written exactly as held.
   */
  override fun toJson(writer: JsonWriter, value_: DisallowedVehicleUpdateBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing_id")
        intAdapter.toJson(writer, value_.listingId)
        writer.name("disallowed_vehicle_types")
        listOfStringAdapter.toJson(writer, value_.disallowedVehicleKeys)
        writer.endObject()
    }

  override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DisallowedVehicleUpdateBody" + ")"
    }
}
