/*
 * Converts between PreapprovalUpdateRequest and a JSON object whose keys exclusive, status and
 * expiration_date are all required. fromJson gathers the values in nullable locals and checks that
 * each is present after endObject. toJson writes the three keys in a fixed order. The DateTime
 * adapter is whatever the supplied Moshi resolves for that type, so the date's JSON format is
 * decided there, not in this class.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

/**
 * A [JsonAdapter] for [PreapprovalUpdateRequest].
 */
class PreapprovalUpdateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreapprovalUpdateRequest>() {
    /**
     * Indexes from selectName: "exclusive" is 0, "status" 1 and "expiration_date" 2, and any other
     * key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("exclusive", "status", "expiration_date")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "exclusive")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "status")
    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter<DateTime>(DateTime::class.java, emptySet(), "expirationDate")

    override fun fromJson(reader: JsonReader): PreapprovalUpdateRequest {
        var exclusive: Boolean? = null
        var status: String? = null
        var expirationDate: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at once, naming both the Kotlin
                // property and the JSON key. A repeated key keeps its last value.
                0 -> exclusive = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("exclusive", "exclusive", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("status", "status", reader)
                // Any exception that dateTimeAdapter throws while reading the date propagates
                // straight out of fromJson.
                2 -> expirationDate = dateTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("expirationDate", "expiration_date", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"exclusive":true,"status":"open"} arrives here with expirationDate null, so
        // missingProperty throws and names expirationDate and expiration_date.
        return PreapprovalUpdateRequest(
                exclusive = exclusive ?: throw Util.missingProperty("exclusive", "exclusive",
                        reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                        "expiration_date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreapprovalUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value_.exclusive)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("expiration_date")
        // The date is written in whatever form dateTimeAdapter produces, so a round trip relies on
        // that adapter reading its own output back.
        dateTimeAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PreapprovalUpdateRequest").append(')')
    }
}
