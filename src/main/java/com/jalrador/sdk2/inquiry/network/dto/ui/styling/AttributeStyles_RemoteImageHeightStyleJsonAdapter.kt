/*
 * Maps AttributeStyles.RemoteImageHeightStyle to and from a JSON object with one recognized key,
 * "base". That key's value is parsed and written by a Measurement adapter fetched from Moshi at
 * construction. Reading ignores any other key with its value. Writing emits "base" alone.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

public class AttributeStyles_RemoteImageHeightStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.RemoteImageHeightStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(60,
      "GeneratedJsonAdapter(AttributeStyles.RemoteImageHeightStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.RemoteImageHeightStyle {
    var base: Measurement? = null
    // beginObject requires an object at this position; a JSON null, array or scalar makes the
    // reader throw, so fromJson never returns null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableMeasurementAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.RemoteImageHeightStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.RemoteImageHeightStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written on every call, even when base is null; the value, null or not, is left to
    // the nested adapter.
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
