/*
 * Reads and writes AttributeStyles.QRCodeFillColorStyle as a JSON object with the single key
 * "base". The value under that key goes to a SimpleElementColor adapter that is taken from the
 * Moshi instance once, at construction. fromJson reads every name in the object, keeps the "base"
 * value and drops every other key along with its value. toJson writes exactly one "base" entry.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor

public class AttributeStyles_QRCodeFillColorStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.QRCodeFillColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter:
      JsonAdapter<SimpleElementColor?> = moshi.adapter(SimpleElementColor::class.java,
      emptySet(), "base")

  override fun toString(): String = StringTable.build(58,
      "GeneratedJsonAdapter(AttributeStyles.QRCodeFillColorStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeFillColorStyle {
    // Stays null when the key is missing, so {} yields a style whose base is null.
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
          // skipName consumes the unmatched name, then skipValue consumes its value, whether that
          // is a scalar, an array or a nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.QRCodeFillColorStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.QRCodeFillColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
