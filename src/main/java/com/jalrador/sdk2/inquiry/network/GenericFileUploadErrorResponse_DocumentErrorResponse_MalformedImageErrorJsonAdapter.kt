/*
 * Converts a MalformedImageError between a JSON object and its Kotlin value through Moshi.
 * fromJson matches each key against the options table by index, reads title and code with one
 * shared String adapter, and hands details to a nested adapter taken from the same Moshi instance.
 * Keys it does not know are skipped. Once the object is closed, any of the three fields left unset
 * raises missingProperty. toJson writes the same three fields in a fixed order and refuses a null
 * value.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedImageErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError>() {
    /**
     * selectName returns the index in this list, so 0, 1 and 2 mean title, code and details;
     * reordering the names requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "code", "details")

    /**
     * A single String adapter serves both title and code; the trailing "title" is only the
     * property name passed to Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val detailsAdapter: JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details>
            = moshi.adapter(GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details::class.java, emptySet(),
        "details")

    override fun toString(): String =
        "GeneratedJsonAdapter(GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError)".let { result
            ->
            result
        }

    override fun fromJson(reader: JsonReader):
            GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError {
        reader.beginObject()

        // A null here means the key has not been seen yet; if a key appears twice, the later value
        // overwrites the earlier one.
        var title: String? = null
        var code: String? = null
        var details:
                GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in {"title":null}, fails at once with unexpectedNull,
                // while an absent key fails later with missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                    "title", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code",
                    "code", reader)
                2 -> details = detailsAdapter.fromJson(reader) ?: throw unexpectedNull("details",
                    "details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"title":"t","code":"c"}, details is still null at this point, so construction
        // throws missingProperty for details.
        return GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError(
            title = title ?: throw missingProperty("title", "title", reader),
            code = code ?: throw missingProperty("code", "code", reader),
            details = details ?: throw missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                        value_: GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError?) {
        // A null value is rejected; a caller that must write JSON null wraps this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are always written as title, code and then details, whatever order the input
        // had.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
