/*
 * Serialises AttributeStyles.TextBasedFontFamilyStyle as a JSON object with a single "base" key
 * whose value is a StyleElements.FontName. That value is read and written by an adapter that the
 * given Moshi instance resolves once in the constructor. Any other keys in the input are
 * discarded, so they do not survive a read followed by a write.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_TextBasedFontFamilyStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.TextBasedFontFamilyStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableFontNameAdapter: JsonAdapter<StyleElements.FontName?> = moshi.adapter(StyleElements.FontName::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(62, "GeneratedJsonAdapter(AttributeStyles.TextBasedFontFamilyStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontFamilyStyle {
    var base: StyleElements.FontName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->  {
          // Repeated "base" keys overwrite each other, leaving the last one.
          base = this.nullableFontNameAdapter.fromJson(reader)
        }
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedFontFamilyStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedFontFamilyStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The name is passed to the writer even when no font name was set.
    this.nullableFontNameAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
