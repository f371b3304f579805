/*
 * Converts between UpdateStatusTransactionFailure and a JSON object with optional "error" and
 * "message" strings. fromJson never fails on a missing or null value: {"error":"x"} yields error
 * "x" and message null. toJson writes error then message. Whether a null value shows up in the
 * output depends on the JsonWriter's serializeNulls setting.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated JsonAdapter for [UpdateStatusTransactionFailure].  */
public class UpdateStatusTransactionFailureJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateStatusTransactionFailure>() {
    /**
     * selectName gives 0 for "error" and 1 for "message". This is the reverse of the FailureData
     * adapter's order, so branch indices cannot be copied between the two adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "error")

    public override fun fromJson(reader: JsonReader): UpdateStatusTransactionFailure {
        var error: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateStatusTransactionFailure(
            error = error,
            message = message,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateStatusTransactionFailure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("UpdateStatusTransactionFailure").append(')')
        }
}
