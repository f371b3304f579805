/*
 * Reads and writes the innermost object of the ignored-by-host request, a single required boolean
 * under "ignored_by_host". Both a JSON null and a missing key are rejected, so a parsed result
 * always carries a definite true or false.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateInquiryIgnoredByHostRequest_UpdateInquiryIgnoredByHostMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ignored_by_host")

    /**
     * Adapter for the primitive boolean type, matching the non-null Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "ignoredByHost"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMetadata)"

    override fun fromJson(reader: JsonReader): UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMetadata {
        var ignoredByHost: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The elvis throws unexpectedNull on a null result instead of storing it. For
                // example, {"ignored_by_host":null} fails here, while {"ignored_by_host":false}
                // stores false.
                0 -> ignoredByHost = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ignoredByHost", "ignored_by_host", reader
                    )
            }
        }
        reader.endObject()
        // A missing key, as in {}, leaves ignoredByHost null and throws missingProperty, naming
        // both the property and the JSON key.
        return UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMetadata(
            ignoredByHost = ignoredByHost
                ?: throw Util.missingProperty("ignoredByHost", "ignored_by_host", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateInquiryIgnoredByHostRequest.UpdateInquiryIgnoredByHostMetadata?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ignored_by_host")
        // Written unconditionally, since the property cannot be null.
        booleanAdapter.toJson(writer, value.ignoredByHost)
        writer.endObject()
    }
}
