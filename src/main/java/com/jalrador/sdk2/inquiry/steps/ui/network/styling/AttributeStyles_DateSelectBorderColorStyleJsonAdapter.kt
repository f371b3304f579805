/*
 * Converts between a JSON object with an optional "base" key and an
 * AttributeStyles.DateSelectBorderColorStyle, handing the color value itself to the adapter Moshi
 * supplies for StyleElements.ComplexElementColor. Reading ignores unknown keys and leaves base
 * null when "base" is absent, while writing always emits the "base" name.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_DateSelectBorderColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<Any>(){
    /**
     * Index 0 of these options is "base"; selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
            moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")



    public override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var base: StyleElements.ComplexElementColor? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If "base" appears twice, the later value overwrites the earlier one.
                0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AttributeStyles.DateSelectBorderColorStyle(base = base)
    }

    public override fun toJson(writer: JsonWriter, value_: Any?) {
        val value = value_ as AttributeStyles.DateSelectBorderColorStyle?
        if (value == null) {
            // A null style is rejected here, so nullable fields must use a nullSafe-wrapped
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableComplexElementColorAdapter.toJson(writer, value.base)
        writer.endObject()
    }

    public override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("AttributeStyles.DateSelectBorderColorStyle)")
        }
}
