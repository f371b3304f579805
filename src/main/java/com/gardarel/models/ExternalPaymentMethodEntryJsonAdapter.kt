/*
 * Moshi adapter that reads and writes ExternalPaymentMethodEntry as a JSON object with "key" and
 * "label" strings. Unknown names are skipped, an explicit null for either field throws, and a
 * field never seen is caught after the object closes. fromJson either returns a full instance or
 * throws; it never returns null.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalPaymentMethodEntryJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalPaymentMethodEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

    /**
     * One non-null String adapter decodes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    public override fun fromJson(reader: JsonReader): ExternalPaymentMethodEntry? {
        reader.beginObject()

        var key: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, at the point where the reader still
                    // knows the path for the error.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key",
                        "key",
                        reader,
                    )
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label",
                        "label",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // A key or label that never appeared is still null here and raises a missing-property
        // error instead of building a partial entry.
        return ExternalPaymentMethodEntry(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ExternalPaymentMethodEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    /**
     * The capacity 48 is 21 prefix characters, 26 for the type name and one closing parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("ExternalPaymentMethodEntry")
        append(')')
    }
}
