/*
 * Reads and writes AttributeStyles.TextBasedFontWeightStyle as a JSON object with one key, "base",
 * whose value is a StyleElements.FontWeightContainer. That value is handled by an adapter looked
 * up from the supplied Moshi instance. fromJson collects the field while skipping unknown keys and
 * then builds the style, and toJson emits the same single key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_TextBasedFontWeightStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.TextBasedFontWeightStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableFontWeightContainerAdapter: JsonAdapter<StyleElements.FontWeightContainer?> = moshi.adapter(StyleElements.FontWeightContainer::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(62, "GeneratedJsonAdapter(AttributeStyles.TextBasedFontWeightStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontWeightStyle {
    // Left null when "base" is absent, so an empty object {} yields a style with no weight.
    var base: StyleElements.FontWeightContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->  {
          base = this.nullableFontWeightContainerAdapter.fromJson(reader)
        }
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedFontWeightStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedFontWeightStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The nested adapter writes the container's own JSON, so this object's shape matches what
    // fromJson reads.
    this.nullableFontWeightContainerAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
