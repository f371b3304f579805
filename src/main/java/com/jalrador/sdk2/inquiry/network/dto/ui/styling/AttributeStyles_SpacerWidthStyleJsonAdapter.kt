/*
 * Converts AttributeStyles.SpacerWidthStyle to and from a JSON object with one key, "base". The
 * key's value is delegated to a Measurement adapter fetched from Moshi at construction. Reading
 * tolerates extra keys and a missing "base", while writing fails on a null style.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_SpacerWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.SpacerWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> = moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(54, "GeneratedJsonAdapter(AttributeStyles.SpacerWidthStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.SpacerWidthStyle {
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
          // skipValue must follow skipName so that the reader moves past the whole unknown entry,
          // nested objects included, before the next hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // base is null here unless the object contained a "base" key; when there are several, the last
    // one read is used.
    return AttributeStyles.SpacerWidthStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.SpacerWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
