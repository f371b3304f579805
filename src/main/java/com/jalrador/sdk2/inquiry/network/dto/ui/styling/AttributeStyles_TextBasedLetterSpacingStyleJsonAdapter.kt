/*
 * Maps AttributeStyles.TextBasedLetterSpacingStyle to a JSON object with a lone "base" key and
 * back. The key's value is read and written by the Measurement adapter that the supplied Moshi
 * instance returns. fromJson walks the object name by name and keeps only "base", while toJson
 * refuses a null style and writes that one key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_TextBasedLetterSpacingStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.TextBasedLetterSpacingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> = moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(65, "GeneratedJsonAdapter(AttributeStyles.TextBasedLetterSpacingStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedLetterSpacingStyle {
    // Stays null when the input is {}, or when only unknown keys such as {"x": 1} are present.
    var base: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->  {
          base = this.nullableMeasurementAdapter.fromJson(reader)
        }
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The only value passed in is base; nothing from skipped keys is kept.
    return AttributeStyles.TextBasedLetterSpacingStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedLetterSpacingStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
