/*
 * Converts AttributeStyles.QRCodeJustifyStyle to and from a JSON object whose only key, "base",
 * carries a StyleElements.Position through a Moshi-supplied adapter. fromJson passes the value to
 * the constructor, and toJson writes value.justify under the same name.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class AttributeStyles_QRCodeJustifyStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.QRCodeJustifyStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> = moshi
      .adapter(StyleElements.Position::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeJustifyStyle {
      var base: StyleElements.Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The when has no else branch because the options list has one entry, so selectName can only
      // return 0 or -1 here.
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
      return AttributeStyles.QRCodeJustifyStyle(
          base)
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.QRCodeJustifyStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullablePositionAdapter.toJson(writer, value.justify)
    writer.endObject()
  }

  /**
   * 56 is 21 for "GeneratedJsonAdapter(", 34 for "AttributeStyles.QRCodeJustifyStyle" and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.QRCodeJustifyStyle").append(')')
  }
}
