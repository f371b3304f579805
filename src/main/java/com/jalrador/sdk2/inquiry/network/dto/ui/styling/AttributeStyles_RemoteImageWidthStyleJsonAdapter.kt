/*
 * Maps a JSON object holding an optional "base" key to AttributeStyles.RemoteImageWidthStyle and
 * back. The key's value is never parsed here: both directions hand it to a Measurement adapter
 * taken from the Moshi instance given to the constructor.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_RemoteImageWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.RemoteImageWidthStyle>() {
  /**
   * selectName against these options yields 0 for "base" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> = moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(59, "GeneratedJsonAdapter(AttributeStyles.RemoteImageWidthStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.RemoteImageWidthStyle {
    // Stays null when the object has no "base" key; if the key appears twice, the later value
    // wins.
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
    return AttributeStyles.RemoteImageWidthStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.RemoteImageWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The "base" name goes to the writer even when value_.base is null, and the Measurement
    // adapter decides what value follows it.
    this.nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
