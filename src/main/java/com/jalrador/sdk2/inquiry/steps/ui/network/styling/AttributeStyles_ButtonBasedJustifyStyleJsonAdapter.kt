/*
 * Maps a JSON object onto AttributeStyles.ButtonBasedJustifyStyle and back, and passes the nested
 * StyleElements.Position under "base" to an adapter taken from the Moshi instance given to the
 * constructor. That nested adapter is looked up once, when this adapter is built, and is reused on
 * every call.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedJustifyStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeStyles.ButtonBasedJustifyStyle?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
      moshi.adapter<StyleElements.Position?>(StyleElements.Position::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedJustifyStyle {
    var base: StyleElements.Position? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so it must follow the loop, which ends only when
    // hasNext finds no more keys.
    reader.endObject()
    return AttributeStyles.ButtonBasedJustifyStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AttributeStyles.ButtonBasedJustifyStyle?) {
    // Null is rejected here; wrapping this adapter with nullSafe() handles null before this method
    // is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 61 is 21 for the prefix, plus 39 for the type name, plus 1 for ')'.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedJustifyStyle")
      append(')')
    }
}
