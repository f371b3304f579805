/*
 * Converts a ResetPasswordResponse to and from a JSON object with the keys success, message and
 * user, using Moshi. fromJson reads the keys in any order into nullable locals and hands each
 * value to the adapter for its type. It builds the response only after the object is closed.
 * toJson writes the three keys in a fixed order. The three delegate adapters are fetched from the
 * Moshi instance once, at construction, and reused on every call.
 */
package com.gardarel.repositories.network.auth

import com.gardarel.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResetPasswordResponse>() {
    /**
     * The position in this list is what selectName returns below: 0 for success, 1 for message, 2
     * for user and -1 for any other key, so the order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "user")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "message")
    private val userAdapter: JsonAdapter<User> =
        moshi.adapter<User>(User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): ResetPasswordResponse {
        var success: Boolean? = null
        var message: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here with unexpectedNull. If a
                // key repeats, the later value overwrites the earlier one.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success",
                    "success", reader
                )
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message", reader
                )
                2 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys missing from the object fails with missingProperty, so an object
        // like {"success":true} is rejected even though it parsed.
        return ResetPasswordResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordResponse?) {
        if (value == null) {
            // Null is rejected rather than written; callers that need JSON null wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 21
     * for ResetPasswordResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ResetPasswordResponse").append(')')
    }
}
