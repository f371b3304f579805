/*
 * Handles JSON conversion for AttributeStyles.ButtonBasedWidthStyle, an object whose sole
 * recognised key, "base", holds a Measurement read and written through a nested adapter obtained
 * from Moshi. fromJson collects that value while skipping other keys and then constructs the
 * style; toJson writes the key back.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

public class AttributeStyles_ButtonBasedWidthStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  public override fun toString(): String = StringTable.getString(59, "GeneratedJsonAdapter(AttributeStyles.ButtonBasedWidthStyle)")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedWidthStyle {
    var base: Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedWidthStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedWidthStyle?) {
    // A null style cannot be written here. Callers that may pass null must go through nullSafe(),
    // which writes JSON null itself instead of reaching this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is emitted whatever base holds; how its value is written is left to the nested
    // adapter.
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
