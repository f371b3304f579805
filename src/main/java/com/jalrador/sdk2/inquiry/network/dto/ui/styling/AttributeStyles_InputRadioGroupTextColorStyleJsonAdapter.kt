/*
 * Converts AttributeStyles.InputRadioGroupTextColorStyle to and from a JSON object carrying
 * optional SimpleElementColor values under base, description and error. Each value goes through
 * one SimpleElementColor adapter that Moshi supplies when this adapter is built. Parsing walks the
 * object key by key into three locals and constructs the style once endObject has closed the
 * object; writing opens an object, emits the three name and value pairs, and closes it.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor

class AttributeStyles_InputRadioGroupTextColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputRadioGroupTextColorStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

    /**
     * The "base" label goes to Moshi's lookup, yet the same instance also serves description and
     * error.
     */
    private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?>
            = moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.get(67, "GeneratedJsonAdapter(AttributeStyles.InputRadioGroupTextColorStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupTextColorStyle {
        var base: SimpleElementColor? = null
        var description: SimpleElementColor? = null
        var error: SimpleElementColor? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An empty object {} yields a style with all three values null.
            when (reader.selectName(options)) {
                0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
                1 -> description = nullableSimpleElementColorAdapter.fromJson(reader)
                2 -> error = nullableSimpleElementColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.InputRadioGroupTextColorStyle(
                base = base,
                description = description,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputRadioGroupTextColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null; the nested adapter decides what is
        // written for it.
        writer.beginObject()
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.base)
        writer.name("description")
        nullableSimpleElementColorAdapter.toJson(writer, value_.description)
        writer.name("error")
        nullableSimpleElementColorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
