/*
 * Serializes DateSelectBorderColorStyle as a JSON object whose only recognized property is "base",
 * a ComplexElementColor. Both directions delegate that property to an adapter built once from the
 * constructor's Moshi, so nested color parsing and writing follow whatever Moshi registered for
 * that type.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.DateSelectBorderColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

internal class AttributeStyles_DateSelectBorderColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<DateSelectBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(64, "GeneratedJsonAdapter(AttributeStyles.DateSelectBorderColorStyle)")

  override fun fromJson(reader: JsonReader): DateSelectBorderColorStyle {
    var base: ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "base" and -1 for any other name. An unknown name must be skipped
      // before its value, or the reader would still be positioned on that name.
      when (reader.selectName(options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DateSelectBorderColorStyle(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateSelectBorderColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // "base" is written even when it is null. Whether the null pair appears in the output depends
    // on the writer's serializeNulls setting.
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
