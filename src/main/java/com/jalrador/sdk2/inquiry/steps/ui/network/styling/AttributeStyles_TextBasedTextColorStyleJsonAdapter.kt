/*
 * Converts AttributeStyles.TextBasedTextColorStyle to and from a JSON object with one "base" key,
 * whose value is a nullable SimpleElementColor read and written by an adapter looked up from Moshi
 * at construction. Parsing requires the input to be a JSON object, loops until its names run out
 * and builds the style only after endObject succeeds, and writing emits the same single-key shape.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor
import java.io.IOException

/*
 * JSON adapter for AttributeStyles.TextBasedTextColorStyle, reading and writing its "base" key.
 */
@Suppress("unused")
class AttributeStyles_TextBasedTextColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.TextBasedTextColorStyle>() {
    /**
     * Options.of prepares the accepted names once so that selectName can match them against the
     * stream, and index 0 here means "base".
     */
    private val options: Options = Options.of("base")
    private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
        moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedTextColorStyle {
        var base: SimpleElementColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.TextBasedTextColorStyle(
            base = base
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedTextColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    /**
     * The initial capacity 61 matches the final string: 21 characters of prefix, 39 of type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(")
            .append("AttributeStyles.TextBasedTextColorStyle")
            .append(')')
    }
}
