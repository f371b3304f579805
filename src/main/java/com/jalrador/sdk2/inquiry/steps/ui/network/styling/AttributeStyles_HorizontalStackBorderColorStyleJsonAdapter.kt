/*
 * Reads a HorizontalStackBorderColorStyle from a JSON object that holds its borderColor under
 * "base", and writes it back in the same shape. Parsing of the colour value is delegated to a
 * SimpleElementColor adapter taken from Moshi when this adapter is created.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.HorizontalStackBorderColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor

class AttributeStyles_HorizontalStackBorderColorStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HorizontalStackBorderColorStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
        moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): HorizontalStackBorderColorStyle {
        // Holds the last "base" value seen, and stays null if the key is absent.
        var base: SimpleElementColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableSimpleElementColorAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any key other than "base" lands here, and its value is skipped unread
                    // whatever its type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HorizontalStackBorderColorStyle(
            borderColor = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: HorizontalStackBorderColorStyle?) {
        // Rejects a null style outright. Use nullSafe() when the style itself may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.borderColor)
        // Closes the object right after "base", so the output never has other keys.
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AttributeStyles.HorizontalStackBorderColorStyle)"
}
