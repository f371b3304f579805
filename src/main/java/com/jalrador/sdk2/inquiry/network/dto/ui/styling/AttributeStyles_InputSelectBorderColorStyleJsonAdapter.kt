/*
 * Reads and writes AttributeStyles.InputSelectBorderColorStyle as a JSON object with one optional
 * key, base, whose ComplexElementColor value is handled by an adapter Moshi provides when this one
 * is constructed. Reading ignores extra keys and writing emits only base, so a round trip keeps
 * base and drops everything else.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

class AttributeStyles_InputSelectBorderColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputSelectBorderColorStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?>
            = moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.get(65, "GeneratedJsonAdapter(AttributeStyles.InputSelectBorderColorStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderColorStyle {
        var base: ComplexElementColor? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For input {"x":1} the only index seen is -1, so base stays null and the style is
            // built with no colour.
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
        return AttributeStyles.InputSelectBorderColorStyle(
                base = base
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputSelectBorderColorStyle?) {
        // The null check comes before beginObject, so throwing leaves the writer untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableComplexElementColorAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
