/*
 * Encodes and decodes AttributeStyles.ClickableStackBorderWidthStyle as a JSON object with one
 * meaningful key, "base", whose value is a StyleElements.DPMeasurementSet. Parsing walks every
 * name in the object, keeps only "base" and builds the style at the end. Writing emits that one
 * key through the same child adapter that parsing uses.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ClickableStackBorderWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter(StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBorderWidthStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBorderWidthStyle {
    reader.beginObject()
    // This starts as null, so it stays null when the input has no "base" key.
    var base: StyleElements.DPMeasurementSet? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableDPMeasurementSetAdapter.fromJson(reader)
      }
    }
    // endObject needs every pair to be consumed first. Each loop branch reads or skips exactly one
    // value, which leaves the reader at the closing brace.
    reader.endObject()
    return AttributeStyles.ClickableStackBorderWidthStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackBorderWidthStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    out.name("base")
    nullableDPMeasurementSetAdapter.toJson(out, value.base)
    out.endObject()
  }
}
