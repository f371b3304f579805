/*
 * Maps UpdateClientSideRequest to a JSON object with keys id and fired, both required and
 * non-null. Reading accepts any key order and skips unknown keys. Writing always emits id and then
 * fired.
 */
package com.gardarel.repositories.network.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateClientSideRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateClientSideRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fired")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "fired")

    /**
     * A duplicated key overwrites the earlier value. A JSON null throws at once, while an absent
     * key throws only after endObject, when the constructor arguments are resolved.
     */
    override fun fromJson(reader: JsonReader): UpdateClientSideRequest {
        var id: Int? = null
        var fired: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    fired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull( "fired",
                        "fired", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key even
                    // when the unknown value is an object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateClientSideRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            fired = fired ?: throw Util.missingProperty("fired", "fired", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateClientSideRequest?) {
        if (value_ == null) {
            // Null is refused rather than written as JSON null, and wrapping the adapter with
            // nullSafe() is what allows nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("fired")
        booleanAdapter.toJson(writer, value_.fired)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 for "GeneratedJsonAdapter(", 23 for "UpdateClientSideRequest" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UpdateClientSideRequest").append(')')
    }
}
