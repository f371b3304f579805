/*
 * Turns a JSON object with an optional "base" key into AttributeStyles.TextBasedFontSizeStyle and
 * writes that style back the same way. The value under "base" is parsed and produced by a
 * Measurement adapter resolved from the constructor's Moshi instance. Everything else in the
 * object is skipped on reading.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_TextBasedFontSizeStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.TextBasedFontSizeStyle>() {
  /**
   * Index 0 in this list is the branch fromJson takes for "base"; unmatched names come back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> = moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(60, "GeneratedJsonAdapter(AttributeStyles.TextBasedFontSizeStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontSizeStyle {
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
    return AttributeStyles.TextBasedFontSizeStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedFontSizeStyle?) {
    if (value_ == null) {
      // Fails fast on a null style rather than writing an empty object.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
