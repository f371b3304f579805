/*
 * Converts a JSON object to and from DateSelectBackgroundColorStyle using Moshi, reading or
 * writing one optional "base" property. fromJson walks the object's names against the one-entry
 * options table and hands a matching value to a ComplexElementColor adapter obtained from the
 * shared Moshi instance. toJson reverses this with the same delegate.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles.DateSelectBackgroundColorStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

internal class AttributeStyles_DateSelectBackgroundColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<DateSelectBackgroundColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The "base" argument is the property name Moshi reports in errors from this delegate, and no
   * qualifier annotations are requested.
   */
  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(68, "GeneratedJsonAdapter(AttributeStyles.DateSelectBackgroundColorStyle)")

  override fun fromJson(reader: JsonReader): DateSelectBackgroundColorStyle {
    // Stays null when the object has no "base" key. A repeated key overwrites it, so the last
    // value wins.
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
    return DateSelectBackgroundColorStyle(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateSelectBackgroundColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
