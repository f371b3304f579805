/*
 * Maps ResetPasswordUser to and from a JSON object with the keys password and
 * password_confirmation through Moshi. fromJson collects both strings from one object and skips
 * unknown keys. It constructs the user only after endObject and fails if either key is null or
 * missing. toJson writes both keys in the same order, and a single String adapter serves both
 * fields.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResetPasswordUser>() {
    /**
     * selectName returns 0 for password and 1 for password_confirmation, so the snake_case name is
     * matched here while the errors below also report the Kotlin name passwordConfirmation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password", "password_confirmation")
    /**
     * The same String adapter instance also decodes and encodes passwordConfirmation, even though
     * it is requested under the name password.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): ResetPasswordUser {
        var password: String? = null
        var passwordConfirmation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "password",
                    "password", reader
                )
                // unexpectedNull gets both the property name and the JSON name, so an error for
                // {"password_confirmation":null} reports each of them.
                1 -> passwordConfirmation = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "passwordConfirmation",
                        "password_confirmation", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both presence checks run after endObject, so the whole object is consumed before a
        // missing key is reported.
        return ResetPasswordUser(
            password = password ?: throw Util.missingProperty("password", "password", reader),
            passwordConfirmation = passwordConfirmation ?: throw Util.missingProperty(
                "passwordConfirmation", "password_confirmation", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("password_confirmation")
        stringAdapter.toJson(writer, value.passwordConfirmation)
        writer.endObject()
    }

    /**
     * 39 is 21 for GeneratedJsonAdapter( plus 17 for ResetPasswordUser plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ResetPasswordUser").append(')')
    }
}
