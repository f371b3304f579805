/*
 * Reads and writes ListingUnavailabilityResponse as a JSON object with one required
 * "unavailability" string array. fromJson loops over keys, skips unknown ones, and after endObject
 * throws if the array was absent; an explicit null fails earlier with unexpectedNull. toJson emits
 * exactly that one key.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListingUnavailabilityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingUnavailabilityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unavailability")
    /**
     * Types.newParameterizedType builds the runtime type List<String>, so Moshi supplies its
     * collection adapter with String elements instead of an untyped list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "unavailability")
    override fun fromJson(reader: JsonReader): ListingUnavailabilityResponse {
        reader.beginObject()
        var unavailability: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unavailability = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unavailability", "unavailability", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // E.g. {"other":1} skips "other", leaves unavailability null and fails here, while
        // {"unavailability":[]} passes with an empty list.
        if (unavailability == null) {
            throw Util.missingProperty("unavailability", "unavailability", reader)
        }
        return ListingUnavailabilityResponse(
                unavailability = unavailability
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListingUnavailabilityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unavailability")
        listOfStringAdapter.toJson(writer, value_.unavailability)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListingUnavailabilityResponse)"
}
