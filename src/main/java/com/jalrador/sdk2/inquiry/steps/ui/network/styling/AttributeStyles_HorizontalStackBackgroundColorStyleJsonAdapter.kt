/*
 * Converts a HorizontalStackBackgroundColorStyle to and from a JSON object in which
 * backgroundColor travels under the key "base". The colour itself goes through a
 * SimpleElementColor adapter resolved from Moshi once, at construction. Reading tolerates extra
 * and missing keys, and writing emits only the single key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.HorizontalStackBackgroundColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor

class AttributeStyles_HorizontalStackBackgroundColorStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HorizontalStackBackgroundColorStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * emptySet() asks Moshi for the adapter with no qualifier annotations.
     */
    private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
        moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): HorizontalStackBackgroundColorStyle {
        var base: SimpleElementColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableSimpleElementColorAdapter.fromJson(reader)
                }
                -1 -> {
                    // For {"base": ..., "other": [1, 2]}, the name "other" and its whole array are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // backgroundColor is null when "base" never appeared.
        return HorizontalStackBackgroundColorStyle(
            backgroundColor = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: HorizontalStackBackgroundColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // A null backgroundColor still goes to the delegate after the key has been written.
        nullableSimpleElementColorAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AttributeStyles.HorizontalStackBackgroundColorStyle)"
}
