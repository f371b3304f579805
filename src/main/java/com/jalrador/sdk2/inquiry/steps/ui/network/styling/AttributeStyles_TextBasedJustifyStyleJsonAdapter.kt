/*
 * Converts a JSON object to and from AttributeStyles.TextBasedJustifyStyle, whose only field is a
 * nullable Position stored under the "base" key. Reading walks the object's names, hands "base" to
 * a Position adapter obtained from the Moshi instance, and skips every other key, while writing
 * always emits an object with that one key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.Position
import java.io.IOException

/*
 * JSON adapter for AttributeStyles.TextBasedJustifyStyle, reading and writing its "base" key.
 */
@Suppress("unused")
class AttributeStyles_TextBasedJustifyStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.TextBasedJustifyStyle>() {
    private val options: Options = Options.of("base")
    private val nullablePositionAdapter: JsonAdapter<Position?> =
        moshi.adapter(Position::class.java, emptySet(), "base")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedJustifyStyle {
        var base: Position? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 when the name matches the single option and -1 otherwise, and
            // it leaves an unmatched name unread, so that name must be skipped before its value.
            when (reader.selectName(options)) {
                0 -> base = nullablePositionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "base" is absent the field stays null, and if it appears more than once the last
        // value read wins.
        return AttributeStyles.TextBasedJustifyStyle(
            base = base
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedJustifyStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullablePositionAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AttributeStyles.TextBasedJustifyStyle").append(')')
    }
}
