/*
 * Parses and writes UpdateStoringResponse as a JSON object whose only known key is success. Other
 * keys are skipped, and the object must hold a non-null success value or the read throws.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateStoringResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateStoringResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    /**
     * Built for the primitive boolean type; together with the elvis check, a JSON null success
     * ends the read with an exception.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    override fun fromJson(reader: JsonReader): UpdateStoringResponse {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"ok":true}, the only key is skipped, success stays null and missingProperty throws.
        return UpdateStoringResponse(success ?: throw Util.missingProperty("success", "success", reader))
    }

    /**
     * A null model throws instead of being written; callers wrap the adapter in nullSafe() for
     * that.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateStoringResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateStoringResponse)"
}
