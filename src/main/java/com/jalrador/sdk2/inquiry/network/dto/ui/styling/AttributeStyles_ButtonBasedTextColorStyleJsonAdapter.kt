/*
 * Serializes and parses AttributeStyles.ButtonBasedTextColorStyle, whose JSON form is an object
 * with one optional "base" entry carrying a ComplexElementColor. The nested color adapter is
 * resolved from Moshi at construction and reused in both directions. Unknown keys read in are
 * skipped, so they are absent when the style is written back.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

public class AttributeStyles_ButtonBasedTextColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedTextColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * Looked up eagerly, so a missing ComplexElementColor adapter fails when this adapter is
   * constructed, with "base" named in Moshi's error.
   */
  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  public override fun toString(): String = StringTable.getString(63, "GeneratedJsonAdapter(AttributeStyles.ButtonBasedTextColorStyle)")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedTextColorStyle {
    var base: ComplexElementColor? = null
    // Requires a JSON object here; any other token makes beginObject throw before a field is read.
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
    return AttributeStyles.ButtonBasedTextColorStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedTextColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
