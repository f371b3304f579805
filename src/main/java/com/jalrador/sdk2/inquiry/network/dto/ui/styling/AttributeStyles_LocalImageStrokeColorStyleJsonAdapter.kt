/*
 * Converts AttributeStyles.LocalImageStrokeColorStyle to and from a JSON object whose "base" key
 * holds a StyleElements.SimpleElementColor. Reading goes through the object's keys, delegates a
 * matching "base" to the nested SimpleElementColor adapter and skips everything else before
 * constructing the style. Writing opens an object, emits "base" through the same adapter and
 * closes it.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_LocalImageStrokeColorStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.LocalImageStrokeColorStyle>() {
    /**
     * fromJson's when compares against indexes into this list, so new keys must be appended and
     * handled there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableSimpleElementColorAdapter:
            JsonAdapter<StyleElements.SimpleElementColor?> = moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(64, "GeneratedJsonAdapter(AttributeStyles.LocalImageStrokeColorStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageStrokeColorStyle {
        // If the input has no "base" key, this remains null and the style is built with it.
        var base: StyleElements.SimpleElementColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With duplicate "base" keys, the last one decoded is kept.
                0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name must be consumed before skipValue, because selectName
                    // leaves it pending.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader moves past this object.
        reader.endObject()
        return AttributeStyles.LocalImageStrokeColorStyle(
            base
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AttributeStyles.LocalImageStrokeColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // A null base is handed on as is; the nested adapter decides how it is written.
        nullableSimpleElementColorAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
