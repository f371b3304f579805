/*
 * Converts AttributeStyles.LocalImageFillColorStyle to and from a JSON object with two recognized
 * keys, "base" and "background", both holding a StyleElements.SimpleElementColor. One nested
 * adapter serves both keys because they share a type. fromJson fills two local variables as keys
 * appear, in any order, and passes them to the constructor as base, background. toJson writes them
 * in that same order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_LocalImageFillColorStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.LocalImageFillColorStyle>() {
    /**
     * Order matters: "base" is index 0 and "background" is index 1, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "background")

    /**
     * Its lookup name says "base", but it decodes and encodes "background" as well.
     */
    private val nullableSimpleElementColorAdapter:
            JsonAdapter<StyleElements.SimpleElementColor?> = moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(62, "GeneratedJsonAdapter(AttributeStyles.LocalImageFillColorStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageFillColorStyle {
        var base: StyleElements.SimpleElementColor? = null
        // Each field stays null on its own when absent: {"background": X} gives a null base and a
        // background decoded from X.
        var background: StyleElements.SimpleElementColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
                // A repeated key overwrites its earlier value, so the last occurrence wins.
                1 -> background = nullableSimpleElementColorAdapter.fromJson(reader)
                -1 -> {
                    // Any other name is skipped together with its value, so extra keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object once every entry has been consumed, leaving the reader just past it.
        reader.endObject()
        return AttributeStyles.LocalImageFillColorStyle(
            base,
            background
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AttributeStyles.LocalImageFillColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.base)
        // Written after base on every call, so output lists base then background regardless of
        // input order.
        writer.name("background")
        nullableSimpleElementColorAdapter.toJson(writer, value_.background)
        writer.endObject()
    }
}
