/*
 * Converts the initial message meta wrapper, whose single required template object is handed off
 * to the template adapter Moshi provides. A missing template key fails after the object is closed,
 * and a null value fails as soon as it is read.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusInitialMessageMetaJsonAdapter(moshi: Moshi) : JsonAdapter<KusInitialMessageMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("template")

    /**
     * Nested parsing and writing are delegated, so the rules for the template live in that type's
     * adapter.
     */
    private val templateAdapter: JsonAdapter<KusInitialMessageTemplate> =
        moshi.adapter(KusInitialMessageTemplate::class.java, emptySet(), "template")

    /**
     * 43 is 21 prefix characters plus 21 for the name plus 1 parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("KusInitialMessageMeta").append(')')
    }

    override fun fromJson(reader: JsonReader): KusInitialMessageMeta {
        var template: KusInitialMessageTemplate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> template = templateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("template", "template", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusInitialMessageMeta(
            template = template ?: throw Util.missingProperty("template", "template", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusInitialMessageMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("template")
        templateAdapter.toJson(writer, value.template)
        writer.endObject()
    }
}
