/*
 * Maps AttributeStyles.InputSelectBackgroundColorStyle to and from a JSON object whose only
 * recognised key is base, holding an optional ComplexElementColor. That value is delegated to a
 * ComplexElementColor adapter obtained from Moshi at construction, and every other key is skipped
 * while reading, so a round trip keeps only base.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

class AttributeStyles_InputSelectBackgroundColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputSelectBackgroundColorStyle>() {
    /**
     * With one name, selectName yields 0 for base and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?>
            = moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.get(69, "GeneratedJsonAdapter(AttributeStyles.InputSelectBackgroundColorStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBackgroundColorStyle {
        var base: ComplexElementColor? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If base appears more than once the last value is kept; if it never appears the style
            // gets null.
            when (reader.selectName(options)) {
                0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.InputSelectBackgroundColorStyle(
                base = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputSelectBackgroundColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output contains exactly one key, base.
        writer.beginObject()
        writer.name("base")
        nullableComplexElementColorAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
