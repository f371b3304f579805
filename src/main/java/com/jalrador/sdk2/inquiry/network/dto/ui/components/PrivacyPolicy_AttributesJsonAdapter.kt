/*
 * Reads and writes PrivacyPolicy.Attributes as a JSON object with one text key. Reading walks
 * every key, keeps text, skips all others, and fails if text is null or absent. Writing rejects a
 * null value and emits text through a String adapter obtained from the supplied Moshi.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util

class PrivacyPolicy_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacyPolicy.Attributes>() {
    /**
     * In selectName results, index 0 means text and any unmatched name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun toString(): String = StringTable.get(46, "GeneratedJsonAdapter(PrivacyPolicy.Attributes)")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PrivacyPolicy.Attributes {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for text throws at once; a repeated text key overwrites the earlier
                // value.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the object is closed; if no text key was seen, a missing-property
        // error is thrown here.
        return PrivacyPolicy.Attributes(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: PrivacyPolicy.Attributes?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, `value_`.text)
        writer.endObject()
    }
}
