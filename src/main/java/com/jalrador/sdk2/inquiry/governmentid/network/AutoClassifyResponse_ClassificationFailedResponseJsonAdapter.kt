/*
 * Converts a ClassificationFailedResponse to and from a JSON object with one required field,
 * idClassesByCountries. The list in that field is handled by a list adapter that Moshi supplies
 * when this adapter is built. Reading looks up each name in a prebuilt options table, skips
 * unknown names, and throws if the field is null or absent. Writing rejects a null value and emits
 * the single field.
 */
package com.jalrador.sdk2.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AutoClassifyResponse_ClassificationFailedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AutoClassifyResponse.ClassificationFailedResponse>() {

    /**
     * selectName returns index 0 for idClassesByCountries and -1 for any other name, which the
     * reader loop uses to decide between parsing and skipping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("idClassesByCountries")

    private val listOfIdClassesForCountryAdapter: JsonAdapter<List<AutoClassifyResponse.IdClassesForCountry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AutoClassifyResponse.IdClassesForCountry::class.java
            ),
            emptySet(),
            "idClassesByCountries"
        )

    override fun fromJson(reader: JsonReader): AutoClassifyResponse.ClassificationFailedResponse {
        reader.beginObject()
        var idClassesByCountries: List<AutoClassifyResponse.IdClassesForCountry>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key throws at once rather than leaving the local unset.
                0 -> idClassesByCountries =
                    listOfIdClassesForCountryAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "idClassesByCountries",
                        "idClassesByCountries",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after the whole object is consumed; if the key never appeared, missingProperty
        // throws instead of building a response without it.
        return AutoClassifyResponse.ClassificationFailedResponse(
            idClassesByCountries = idClassesByCountries ?: throw missingProperty(
                "idClassesByCountries",
                "idClassesByCountries",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AutoClassifyResponse.ClassificationFailedResponse?
    ) {
        if (value == null) {
            // Callers who need to write a null value must wrap the adapter with nullSafe(), which
            // handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idClassesByCountries")
        listOfIdClassesForCountryAdapter.toJson(writer, value.idClassesByCountries)
        writer.endObject()
    }

    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("AutoClassifyResponse.ClassificationFailedResponse")
        append(')')
    }
}
