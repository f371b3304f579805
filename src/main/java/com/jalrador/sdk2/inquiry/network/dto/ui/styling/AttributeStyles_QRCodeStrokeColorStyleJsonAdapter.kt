/*
 * Serializes AttributeStyles.QRCodeStrokeColorStyle as a JSON object holding one "base" field,
 * whose value is delegated to a SimpleElementColor adapter obtained from Moshi when this adapter
 * is built. fromJson loops over the object's names, captures "base" and discards all others with
 * their values. toJson mirrors this by writing only "base".
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor

public class AttributeStyles_QRCodeStrokeColorStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.QRCodeStrokeColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter:
      JsonAdapter<SimpleElementColor?> = moshi.adapter(SimpleElementColor::class.java,
      emptySet(), "base")

  override fun toString(): String = StringTable.build(60,
      "GeneratedJsonAdapter(AttributeStyles.QRCodeStrokeColorStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeStrokeColorStyle {
    var base: SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableSimpleElementColorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace once hasNext reports no more names, leaving the reader just past
    // this object for whatever parser encloses it.
    reader.endObject()
    return AttributeStyles.QRCodeStrokeColorStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.QRCodeStrokeColorStyle?) {
    // A null input is refused rather than written as JSON null; the message points callers to
    // nullSafe(), which handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
