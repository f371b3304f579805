/*
 * Converts AttributeStyles.InputTextBorderColorStyle to and from a JSON object with one recognized
 * key, "base". Reading matches each key against a precompiled options table and passes the "base"
 * value to a nested StyleElements.ComplexElementColor adapter. It then builds the style from
 * whatever was read. Writing does the reverse through the same nested adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputTextBorderColorStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.InputTextBorderColorStyle>() {
    /**
     * fromJson's when branch tests index 0 from this table, so a new key must be appended here and
     * also given its own branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableComplexElementColorAdapter:
            JsonAdapter<StyleElements.ComplexElementColor?> = moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(63, "GeneratedJsonAdapter(AttributeStyles.InputTextBorderColorStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderColorStyle {
        // Stays null if the object has no "base" key, so {} yields a style whose base is null.
        var base: StyleElements.ComplexElementColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated "base" overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the unmatched name, so the name must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader resumes at the token after this
        // object.
        reader.endObject()
        return AttributeStyles.InputTextBorderColorStyle(
            base
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputTextBorderColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableComplexElementColorAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
