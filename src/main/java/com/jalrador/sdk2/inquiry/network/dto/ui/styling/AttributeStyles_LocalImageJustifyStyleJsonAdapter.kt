/*
 * Turns AttributeStyles.LocalImageJustifyStyle into a JSON object and back; the single recognized
 * key, "base", holds a StyleElements.Position. The read path calls beginObject, loops over entries
 * matching names against the options table, decodes "base" with the Position adapter and skips the
 * rest. It then calls endObject and constructs the style. The write path emits the same one-key
 * shape.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_LocalImageJustifyStyleJsonAdapter(moshi: Moshi):
    JsonAdapter<AttributeStyles.LocalImageJustifyStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * Created once per adapter instance and shared by reads and writes.
     */
    private val nullablePositionAdapter:
            JsonAdapter<StyleElements.Position?> = moshi.adapter(StyleElements.Position::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.build(60, "GeneratedJsonAdapter(AttributeStyles.LocalImageJustifyStyle)")

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageJustifyStyle {
        // Stays null when "base" is missing, for example on {}.
        var base: StyleElements.Position? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "base" replaces the value decoded here.
                0 -> base = nullablePositionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names such as "extra" are skipped along with their values instead of
                    // causing an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.LocalImageJustifyStyle(
            base
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AttributeStyles.LocalImageJustifyStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // The nested adapter receives base even when it is null.
        nullablePositionAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}
