/*
 * Reads and writes a FooterColorStyle as a JSON object whose only recognised key is "base". The
 * colour under that key is converted by a SimpleElementColor adapter resolved once from Moshi,
 * while this class walks the object itself.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.FooterColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor

class AttributeStyles_FooterColorStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FooterColorStyle>() {
    /**
     * With a single option, selectName returns 0 for "base" and -1 for any other name, so the when
     * below needs no other branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
        moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): FooterColorStyle {
        var base: SimpleElementColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableSimpleElementColorAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed before hasNext is asked
                    // again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FooterColorStyle(
            color = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: FooterColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when color is null, and the delegate decides what follows it.
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.FooterColorStyle)"
}
