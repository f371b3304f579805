/*
 * Reads and writes Center as a JSON object with lat and long keys, decoding each number through a
 * Double adapter obtained from Moshi. fromJson matches names by their index in options and skips
 * unknown keys. It throws if either key is null or absent. toJson always writes both keys and
 * rejects a null Center.
 */
package com.gardarel.repositories.network.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CenterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Center>() {
    /**
     * The order here fixes the when branches in fromJson: index 0 is lat and 1 is long.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "long")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "lat")

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Center").append(')') }

    override fun fromJson(reader: JsonReader): Center {
        var lat: Double? = null
        var long: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, before the missing-property check that runs after
                // the object ends.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                        reader)
                1 -> long = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long",
                        "long", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, its last value wins. A key never seen throws only here, once the
        // whole object has been consumed.
        return Center(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            long = long ?: throw Util.missingProperty("long", "long", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Center?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("long")
        doubleAdapter.toJson(writer, value.long)
        writer.endObject()
    }
}
