/*
 * Reads and writes SendVerificationCodeRequest as a JSON object with the single key number via
 * Moshi. fromJson skips any other keys and requires number to be present and non-null. It builds
 * the request once the object ends, and toJson writes just that one key.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendVerificationCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendVerificationCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "number")

    override fun fromJson(reader: JsonReader): SendVerificationCodeRequest {
        var number: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated number key keeps the last value, and a null value fails with
                // unexpectedNull.
                0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                "number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gets here with number still null and fails with missingProperty.
        return SendVerificationCodeRequest(number ?: throw Util.missingProperty("number", "number", reader))
    }

    override fun toJson(writer: JsonWriter, value: SendVerificationCodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.endObject()
    }

    /**
     * 49 is 21 for GeneratedJsonAdapter( plus 27 for SendVerificationCodeRequest plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SendVerificationCodeRequest").append(')')
    }
}
