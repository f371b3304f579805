/*
 * Maps UpdateStoringRequest to and from a JSON object with id and storing keys. Each key is read
 * into a nullable local, unknown keys are skipped, and both values are required once the object
 * closes. toJson writes id and then storing.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateStoringRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateStoringRequest>() {
    /**
     * Indices 0 and 1 returned by selectName select the branches in fromJson, so this list order
     * must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "storing")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storing")

    override fun fromJson(reader: JsonReader): UpdateStoringRequest {
        var id: Int? = null
        var storing: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull. The keys may arrive in any
                // order.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> storing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storing", "storing", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"storing":"x"}, the loop fills only storing, so id is still null here and
        // missingProperty throws.
        return UpdateStoringRequest(id ?: throw Util.missingProperty("id", "id", reader),
            storing ?: throw Util.missingProperty("storing", "storing", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UpdateStoringRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("storing")
        stringAdapter.toJson(writer, value_.storing)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateStoringRequest)"
}
