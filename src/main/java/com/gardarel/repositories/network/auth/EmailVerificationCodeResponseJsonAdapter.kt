/*
 * Reads and writes EmailVerificationCodeResponse as a JSON object with the keys success, message
 * and user, passing each value to a Moshi adapter for Boolean, String or User. fromJson collects
 * the three values in nullable locals while walking the keys and then builds the response. All
 * three keys are therefore required, and none may be JSON null. toJson writes them back in the
 * same order, with the success value and the message key name handed to JsonBooleanWriter.
 */
package com.gardarel.repositories.network.auth

import com.gardarel.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.models.JsonBooleanWriter

/**
 * This file is GENERATED
 *
 * JSON ADAPTER CLASS FOR DATA CLASS (EmailVerificationCodeResponse)
 */
class EmailVerificationCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailVerificationCodeResponse>() {
    /**
     * success, message and user become indices 0, 1 and 2 in fromJson's when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "message", "user")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "success"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "message")

    /**
     * Nested User values go through whatever adapter this Moshi instance supplies for User.
     */
    private val userAdapter: JsonAdapter<User> =
        moshi.adapter<User>(User::class.java, emptySet(), "user")

    /**
     * An explicit null throws unexpectedNull at once, and a key missing from the object throws
     * missingProperty only after endObject; both name the property and the JSON key. Repeated keys
     * keep the last value, and unknown keys are skipped with their values.
     */
    override fun fromJson(reader: JsonReader): EmailVerificationCodeResponse {
        var success: Boolean? = null
        var message: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader
                    )
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                }
                2 -> {
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmailVerificationCodeResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmailVerificationCodeResponse?
    ) {
        // A null response throws instead of producing JSON null; wrap the adapter with nullSafe()
        // to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        // The message key name is passed to JsonBooleanWriter here, so no writer.name("message")
        // call precedes the message value written next.
        JsonBooleanWriter.writeBooleanField(
            value_.success,
            booleanAdapter,
            writer,
            "message"
        )
        stringAdapter.toJson(writer, value_.message)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EmailVerificationCodeResponse)"
}
