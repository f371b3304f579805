/*
 * Handles the middle level of the ignored-by-host request: an object with a single required
 * "metadata" key. fromJson loops over the keys, keeps only metadata and passes its value to the
 * metadata adapter, then builds the message after endObject. toJson writes the same single key and
 * lets the metadata adapter write the inner object.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateInquiryIgnoredByHostRequest_UpdateInquiryIgnoredByHostMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMessage>() {
    /**
     * Only index 0 exists, so the when in fromJson needs just the -1 and 0 branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    private val updateInquiryIgnoredByHostMetadataAdapter:
        JsonAdapter<UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMetadata> =
        moshi.adapter(
            UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMetadata::class.java,
            emptySet(),
            "metadata"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMessage)"

    override fun fromJson(reader: JsonReader): UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMessage {
        var metadata: UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If metadata appears twice, each occurrence is parsed and the last one is kept.
                0 -> {
                    metadata = updateInquiryIgnoredByHostMetadataAdapter.fromJson(reader)
                    // Tells {"metadata":null}, rejected here, apart from {}, which is rejected
                    // after the loop by missingProperty.
                    if (metadata == null) {
                        throw Util.unexpectedNull(
                            "metadata",
                            "metadata",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        return UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMessage(
            metadata = metadata
                ?: throw Util.missingProperty(
                    "metadata", "metadata",
                    reader
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMessage?
    ) {
        // Throws before anything is written, so a null value leaves the writer untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        updateInquiryIgnoredByHostMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
