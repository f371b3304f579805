/*
 * Encodes and decodes AttributeStyles.ClickableStackBackgroundColorStyle as a JSON object with a
 * single "base" field holding a ComplexElementColor. The options table and the nested color
 * adapter are set up once at construction and only read afterwards, so calls share nothing that
 * changes. fromJson consumes one whole object and toJson emits one.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

public class AttributeStyles_ClickableStackBackgroundColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackBackgroundColorStyle>() {
  /**
   * Holds the single recognised key. selectName answers 0 for "base" and -1 for anything else,
   * including names that differ only in case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  public override fun toString(): String = StringTable.getString(72, "GeneratedJsonAdapter(AttributeStyles.ClickableStackBackgroundColorStyle)")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBackgroundColorStyle {
    var base: ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    return AttributeStyles.ClickableStackBackgroundColorStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackBackgroundColorStyle?) {
    // Throws rather than writing JSON null; wrapping this adapter with nullSafe() handles null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
