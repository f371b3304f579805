/*
 * Reads and writes the outer UpdateInquiryIgnoredByHostRequest object, whose only key, "message",
 * is required. The nested object is handed to the adapter Moshi returns for
 * UpdateInquiryIgnoredByHostMessage, so parsing goes down one level per nested class.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateInquiryIgnoredByHostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInquiryIgnoredByHostRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    /**
     * Resolved once in the constructor, so any failure to build the nested adapter surfaces when
     * this adapter is created, not on first parse.
     */
    private val updateInquiryIgnoredByHostMessageAdapter: JsonAdapter<UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMessage> =
        moshi.adapter(
            UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMessage::class.java,
            emptySet(),
            "message"
        )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateInquiryIgnoredByHostRequest)"

    override fun fromJson(reader: JsonReader): UpdateInquiryIgnoredByHostRequest {
        var message: UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMessage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys next to "message" are skipped, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    message = updateInquiryIgnoredByHostMessageAdapter.fromJson(reader)
                    // An explicit "message": null fails here; a missing key fails later, at the
                    // constructor call.
                    if (message == null) {
                        throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        return UpdateInquiryIgnoredByHostRequest(
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateInquiryIgnoredByHostRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        // Hands the nested object to the message adapter, which in turn writes metadata.
        updateInquiryIgnoredByHostMessageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
