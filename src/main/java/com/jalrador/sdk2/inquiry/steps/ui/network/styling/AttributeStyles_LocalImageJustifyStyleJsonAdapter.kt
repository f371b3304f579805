/*
 * Converts AttributeStyles.LocalImageJustifyStyle to and from a JSON object with a single "base"
 * key carrying a StyleElements.Position. A nullable Position adapter is obtained from Moshi once,
 * at construction. On read the key fills the constructor's only argument, and on write it holds
 * value.justify.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_LocalImageJustifyStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageJustifyStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> = moshi
      .adapter(StyleElements.Position::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageJustifyStyle {
      var base: StyleElements.Position? = null
    reader.beginObject()
    // An empty object {} ends the loop at once and gives a style whose position is null. Keys
    // other than "base" have both name and value skipped, so the reader stays aligned on the next
    // member.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->
          base = this.nullablePositionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      return AttributeStyles.LocalImageJustifyStyle(
          base)
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.LocalImageJustifyStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullablePositionAdapter.toJson(writer, value.justify)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageJustifyStyle").append(')')
  }
}
