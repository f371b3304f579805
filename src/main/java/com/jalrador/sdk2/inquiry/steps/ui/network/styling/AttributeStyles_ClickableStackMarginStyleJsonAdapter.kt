/*
 * Converts AttributeStyles.ClickableStackMarginStyle to and from a JSON object whose "base" entry
 * is a StyleElements.DPMeasurementSet. The options table and the child adapter are set up once in
 * the constructor and reused by every fromJson and toJson call. Only "base" is read or written.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ClickableStackMarginStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackMarginStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter(StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackMarginStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackMarginStyle {
    // beginObject throws when the next token is not an object, for example a bare string or array.
    reader.beginObject()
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
    reader.endObject()
    // The style is built only after the whole object has been read, so an object without "base"
    // still returns an instance whose base is null.
    return AttributeStyles.ClickableStackMarginStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackMarginStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    out.name("base")
    nullableDPMeasurementSetAdapter.toJson(out, value.base)
    out.endObject()
  }
}
