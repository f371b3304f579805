/*
 * Converts SendVerificationCodeErrorResponse to and from JSON with the keys success, message and
 * statusCode through Moshi. success and message go through the constructor and must be present and
 * non-null. statusCode is not a constructor parameter, so fromJson builds the object first and
 * then assigns statusCode on it. toJson writes all three keys.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendVerificationCodeErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendVerificationCodeErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "statusCode")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "message")
    /**
     * javaObjectType gives the boxed Integer type, so this adapter can read and write null instead
     * of needing a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): SendVerificationCodeErrorResponse {
        var success: Boolean? = null
        var message: String? = null
        var statusCode: Int? = null
        // Records whether statusCode appeared at all, so an explicit JSON null can be told apart
        // from an absent key.
        var statusCode_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success",
                    "success", reader
                )
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message", reader
                )
                // Unlike the other branches, a JSON null here is kept rather than rejected.
                2 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    statusCode_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SendVerificationCodeErrorResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
        // statusCode is only assigned when the key was seen.
        // {"success":false,"message":"x","statusCode":429} ends with statusCode 429, and
        // "statusCode":null sets it to null. A missing key leaves the property's own initial
        // value, which is null.
        return result.apply {
            if (statusCode_set) {
                this.statusCode = statusCode
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SendVerificationCodeErrorResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("statusCode")
        // statusCode is written under its name even when it is null, through the nullable adapter.
        nullableIntAdapter.toJson(writer, value.statusCode)
        writer.endObject()
    }

    /**
     * 55 is 21 for GeneratedJsonAdapter( plus 33 for SendVerificationCodeErrorResponse plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("SendVerificationCodeErrorResponse").append(')')
    }
}
