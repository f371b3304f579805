/*
 * Maps a JSON object with the keys title, subtitle, subject and message to and from
 * EarningSummarySharableCardData, where every field is an optional string. Reading walks the
 * object once, fills local variables and then builds the value. Writing emits the four keys in a
 * fixed order.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EarningSummarySharableCardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarningSummarySharableCardData>() {
    /**
     * Each key's position here is the index that selectName returns, so the branches in fromJson
     * must follow this order; for example, "subject" gives 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", 
        "subject", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
        emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(EarningSummarySharableCardData)"

    /**
     * Keys may arrive in any order. A missing key or a JSON null leaves its field null, and a
     * repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): EarningSummarySharableCardData {
        var _reader = reader
        var title: String? = null
        var subtitle: String? = null
        var subject: String? = null
        var message: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(_reader)
                1 -> subtitle = nullableStringAdapter.fromJson(_reader)
                2 -> subject = nullableStringAdapter.fromJson(_reader)
                3 -> message = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value must be skipped to reach the next key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return EarningSummarySharableCardData(
            title = title,
            subtitle = subtitle,
            subject = subject,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: EarningSummarySharableCardData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written; whether null values appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
