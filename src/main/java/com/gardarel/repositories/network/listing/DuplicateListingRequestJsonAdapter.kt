/*
 * Turns a DuplicateListingRequest into a JSON object with the keys id and copies, and reads one
 * back, using Moshi's streaming reader and writer. Both fields go through one shared Int adapter.
 * Reading fails if either key is missing or null.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DuplicateListingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DuplicateListingRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "copies")
    /**
     * One Int adapter serves both fields; the "id" argument only names the field in Moshi's error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "id")

    override fun toString(): String {
        // The 45 only presizes the builder and does not change the returned text.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("DuplicateListingRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DuplicateListingRequest {
        var id: Int? = null
        var copies: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for id, 1 for copies) or -1 for any
            // other key. For {"id":5,"x":1,"copies":2}, x is skipped and the result is (5, 2). If
            // a key repeats, the later value wins.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> copies = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("copies", "copies", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks below run only after the whole object is consumed, so a missing key is
        // reported at the object's end rather than where it was expected.
        reader.endObject()
        return DuplicateListingRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            copies = copies ?: throw Util.missingProperty("copies", "copies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DuplicateListingRequest?) {
        // Nulls are rejected here instead of being written as JSON null, so nullable values need
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order id, then copies.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("copies")
        intAdapter.toJson(writer, value_.copies)
        writer.endObject()
    }
}
