/*
 * Converts GeneralResponse to and from JSON objects with Moshi, reading each known key through a
 * nullable adapter and skipping all other keys. fromJson collects the six constructor fields into
 * locals, builds the object, and only then assigns statusCode, because statusCode is a mutable
 * property outside the constructor. toJson writes the same seven keys in a fixed order.
 */
package com.gardarel.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeneralResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeneralResponse>() {
    /**
     * The key positions here are the indexes that selectName returns and that the when branches in
     * fromJson match on, so this order must stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "errors", "error", "status", "message", "error_code",
        "statusCode")
    /**
     * Boxed types (javaObjectType) are used for Boolean and Int so that a JSON null reads as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "success")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): GeneralResponse {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var success: Boolean? = null
        var errors: List<String>? = null
        var error: String? = null
        var status: String? = null
        var messageString: String? = null
        var errorCode: String? = null
        var statusCode: Int? = null
        // Records whether the key appeared, so statusCode is assigned only when the key was
        // present, even if its value was null.
        var statusCodeIsSet: Boolean = false
        while (_reader.hasNext()) {
            // selectName returns -1 for keys outside options; the skip branch consumes both the
            // name and the value so the loop stays aligned.
            when (_reader.selectName(options)) {
                0 -> {
                    success = nullableBooleanAdapter.fromJson(_reader)
                }
                1 -> {
                    errors = nullableListOfStringAdapter.fromJson(_reader)
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(_reader)
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(_reader)
                }
                4 -> {
                    messageString = nullableStringAdapter.fromJson(_reader)
                }
                5 -> {
                    errorCode = nullableStringAdapter.fromJson(_reader)
                }
                6 -> {
                    statusCode = nullableIntAdapter.fromJson(_reader)
                    statusCodeIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return GeneralResponse(
            success = success,
            errors = errors,
            error = error,
            status = status,
            messageString = messageString,
            errorCode = errorCode
        ).apply {
            if (statusCodeIsSet) {
                this.statusCode = statusCode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: GeneralResponse?) {
        if (value == null) {
            // A null value fails before anything is written, leaving the writer untouched.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value.errors)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.messageString)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.errorCode)
        // Example: with statusCode null and status "404", this writes 404; with status "error",
        // toIntOrNull gives null, so null is written.
        writer.name("statusCode")
        // Falls back to a numeric status string when no status code was set
        nullableIntAdapter.toJson(writer, value.statusCode ?: value.status?.toIntOrNull())
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeneralResponse)"
}
