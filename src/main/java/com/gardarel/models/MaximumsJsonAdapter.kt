/*
 * Converts Maximums to and from a JSON object whose single required key is area, passing the
 * nested value to the Area adapter that Moshi supplies. Either a JSON null for area or a missing
 * area key makes fromJson throw instead of building an object.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaximumsJsonAdapter(moshi: Moshi) : JsonAdapter<Maximums>() {
    private val options: JsonReader.Options = JsonReader.Options.of("area")

    private val areaAdapter: JsonAdapter<Area> = moshi.adapter(Area::class.java, emptySet(), "area")

    override fun fromJson(reader: JsonReader): Maximums {
        reader.beginObject()
        var area: Area? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null area throws here, at the key, so the error reports area
                    // as unexpectedly null.
                    area = areaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area",
                    "area", reader)

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object has been read, so an input such as {} fails here
        // with a missing-property error for area.
        return Maximums(
            area = area ?: throw Util.missingProperty("area", "area", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Maximums?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        areaAdapter.toJson(writer, value_.area)
        writer.endObject()
    }

    /**
     * 30 is the exact length: 21 for 'GeneratedJsonAdapter(', plus 8 for 'Maximums', plus 1 for
     * ')'.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Maximums").append(')')
    }
}
