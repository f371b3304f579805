/*
 * Reads and writes AttributeStyles.SpacerHeightStyle as a JSON object whose only recognised key is
 * "base". The value under that key is handled by the Measurement adapter that the supplied Moshi
 * instance provides. fromJson builds the style from that one field, and toJson writes it back
 * under the same name.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_SpacerHeightStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.SpacerHeightStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> = moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(55, "GeneratedJsonAdapter(AttributeStyles.SpacerHeightStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.SpacerHeightStyle {
    var base: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->  {
          // For {"base": …, "other": 1}, this branch consumes the "base" value, and the -1 branch
          // drops "other" together with its value.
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
    // A missing "base" key gives a style whose base is null.
    return AttributeStyles.SpacerHeightStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.SpacerHeightStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
