/*
 * Converts AttributeStyles.QRCodeJustifyStyle to and from a JSON object whose only recognized key
 * is "base". The Position adapter looked up from Moshi at construction handles that key's value.
 * Unknown keys are skipped when reading. Writing always produces a single "base" member.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Position

public class AttributeStyles_QRCodeJustifyStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.QRCodeJustifyStyle>() {
  /**
   * selectName maps "base" to index 0 and any other name to -1; matching is exact, so "Base"
   * counts as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<Position?> =
      moshi.adapter(Position::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(56,
      "GeneratedJsonAdapter(AttributeStyles.QRCodeJustifyStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeJustifyStyle {
    var base: Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "base" key overwrites the earlier value: {"base":A,"base":B} keeps B.
          base = nullablePositionAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.QRCodeJustifyStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.QRCodeJustifyStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
