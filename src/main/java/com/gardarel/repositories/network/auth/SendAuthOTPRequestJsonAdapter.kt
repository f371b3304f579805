/*
 * Reads and writes SendAuthOTPRequest as a JSON object with the string keys phone and platform
 * using Moshi. fromJson walks the object key by key, stores matches in nullable locals and ignores
 * other keys. It then requires both values before building the request. toJson emits phone and
 * then platform, and one String adapter from the Moshi instance handles both.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendAuthOTPRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendAuthOTPRequest>() {
    /**
     * Index 0 is phone and index 1 is platform in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "platform")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): SendAuthOTPRequest {
        var phone: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"phone":null} fails here at once with unexpectedNull, before the rest of the
                // object is read.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                "phone", reader)
                1 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform",
                    "platform", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"phone":"123"} with no platform gets this far and then fails with missingProperty for
        // platform.
        return SendAuthOTPRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SendAuthOTPRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    /**
     * 40 is 21 for GeneratedJsonAdapter( plus 18 for SendAuthOTPRequest plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SendAuthOTPRequest").append(')')
    }
}
